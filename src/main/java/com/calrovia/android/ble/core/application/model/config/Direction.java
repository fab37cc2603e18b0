/*
 * Sends the screen orientation as a single byte for the screen-mode command.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * 界面方向设置
 */
public class Direction extends AbstractConfig {
    private int type;

    @Override
    public ByteBuffer createBuffer() {
        ByteBuffer buffer = ByteBuffer.allocate(1);
        // Only the low 8 bits of type are kept, so a type of 256 would be sent as 0.
        buffer.put((byte) type);
        return buffer;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // Returns this instance as it is, so the default is whatever type holds, which is 0 if it
        // was never set.
        return Lists.newArrayList(this);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_SCREEN_MODE;
    }
}
