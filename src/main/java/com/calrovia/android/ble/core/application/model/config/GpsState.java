/*
 * Sends the GPS switch state as a two-byte payload for the push-GPS-state command: a constant 1,
 * then 1 for on or 0 for off.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

import lombok.Setter;

/**
 * GPS开关状态
 */
@Setter
public class GpsState extends AbstractConfig {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }

    @Override
    public ByteBuffer createBuffer() {
        // No byte order is set, which does not matter when only single bytes are put.
        ByteBuffer buffer = ByteBuffer.allocate(2)
                .put((byte) 1)
                .put((byte) (enable ? 1 : 0));
        return buffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Resets this instance to off and returns it, discarding any earlier setting.
        enable = false;
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_GPS_STATE;
    }
}
