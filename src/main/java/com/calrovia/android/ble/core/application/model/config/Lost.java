/*
 * Holds an anti-lost alarm switch and writes it as one byte: 1 when enabled and 2 when disabled.
 * defaultValue turns the switch on and returns this instance.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Lost extends AbstractConfig {
    private boolean enable;


    @Override
    public ByteBuffer createBuffer() {
        // The test is negated: !enable picks 2, otherwise 1.
        return ByteBuffer.allocate(1).order(ByteOrder.BIG_ENDIAN)
                .put((byte) (!enable ? 2 : 1));
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        this.enable = true;
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_ANTI_LOST;
    }
}
