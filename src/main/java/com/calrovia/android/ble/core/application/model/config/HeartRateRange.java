/*
 * Encodes three heart-rate zones, each as a lower and an upper bound, into a six-byte payload for
 * the PUSH_MOMBO_PLUS_HEART_RATE_RANGE command. defaultValue returns an empty list, so no range is
 * pushed by default.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeartRateRange extends AbstractConfig {
    private int age;
    private int rangeILeft;
    private int rangeIRight;
    private int rangeIILeft;
    private int rangeIIRight;
    private int rangeIIILeft;
    private int rangeIIIRight;

    @Override
    public ByteBuffer createBuffer() {
        // Bounds go out in zone order I, II, III, each left then right, and each is cut to its low
        // byte. A zone of 100 to 130 therefore becomes 0x64 0x82.
        ByteBuffer buffer = ByteBuffer.allocate(6)
                .order(ByteOrder.BIG_ENDIAN)
                .put((byte) rangeILeft)
                .put((byte) rangeIRight)
                .put((byte) rangeIILeft)
                .put((byte) rangeIIRight)
                .put((byte) rangeIIILeft)
                .put((byte) rangeIIIRight);
        return buffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        return Collections.emptyList();
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_MOMBO_PLUS_HEART_RATE_RANGE;
    }
}
