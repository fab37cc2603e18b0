/*
 * Holds a heart-rate detection mode and writes it as one byte taken from the enum's declaration
 * order. getCommand always returns the same command. defaultValue sets the mode to ENABLE and
 * returns this same instance in a one-element list.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class HeartRateSmartSwitch extends AbstractConfig {

    /**
     * The wire value is ordinal(), so CLOSE is 0, ENABLE is 1 and SMART is 2; reordering or
     * inserting constants changes what is sent.
     */
    public enum Mode{
        CLOSE,
        ENABLE,
        SMART
    }

    private Mode mode;//心率检测模式 0关 1开启 2智能


    @Override
    public ByteBuffer createBuffer() {
        // mode must be set before this is called, because a null mode throws here.
        return ByteBuffer.allocate(1)
                .put((byte) mode.ordinal());
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        this.mode = Mode.ENABLE;
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_HEART_DETECTION;
    }
}
