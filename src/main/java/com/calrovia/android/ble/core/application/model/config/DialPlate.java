/*
 * Sends the chosen watch-face style as a one-byte payload for the clock-dial-style command.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 更换表盘
 */
public class DialPlate extends AbstractConfig {
    /**
     * The wire value is the ordinal, FIRST 0 through SIXTH 5, so reordering or inserting constants
     * changes what the device receives.
     */
    public enum DialPlateType {
        FIRST,
        SECOND,
        THIRD,
        FOURTH,
        FIFTH,
        SIXTH,
    }

    private DialPlateType type;

    public void setType(DialPlateType type) {
        this.type = type;
    }

    public DialPlateType getType() {
        return type;
    }

    @Override
    public ByteBuffer createBuffer() {
        // type must be set before this call; a null type fails here.
        ByteBuffer buffer = ByteBuffer.allocate(1).order(ByteOrder.BIG_ENDIAN)
                .put((byte) type.ordinal());
        return buffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Overwrites this instance's type and returns the same object rather than a new one.
        setType(DialPlateType.FIRST);
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_CLOCK_DIA_STYLE;
    }
}
