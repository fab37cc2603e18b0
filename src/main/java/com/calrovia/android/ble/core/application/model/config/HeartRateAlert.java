/*
 * Sends the heart-rate alert range and switch for the push-heart-rate-alert command as seven
 * bytes: a four-byte zero, the lower bound, the upper bound and the enable flag.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.Setter;

/**
 * 心率告警
 */
@Setter
public class HeartRateAlert extends AbstractConfig {
    private boolean enable = true;
    private int rangeLeft = 40;
    private int rangeRight = 180;

    public boolean isEnable() {
        return enable;
    }

    public int getRangeLeft() {
        return rangeLeft;
    }

    public int getRangeRight() {
        return rangeRight;
    }

    @Override
    public ByteBuffer createBuffer() {
        // Each bound is cut to one byte. The default 180 becomes the byte 0xB4, and a bound over
        // 255 keeps only its low 8 bits.
        ByteBuffer buffer = ByteBuffer.allocate(7).order(ByteOrder.BIG_ENDIAN)
                .putInt(0)
                .put((byte) rangeLeft)
                .put((byte) rangeRight)
                .put((byte) (enable ? 1 : 0));
        return buffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Returns this instance with its current fields. These are 40, 180 and enabled only if the
        // setters were never used.
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_HEART_RATE_ALERT;
    }
}
