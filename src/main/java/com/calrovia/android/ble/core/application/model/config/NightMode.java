/*
 * Holds a night-mode switch with a start and end time and writes five big-endian bytes: 1 for on
 * or 2 for off, then start hour, start minute, end hour and end minute, each cut to one byte.
 * defaultValue returns an empty list, so no night-mode setting is produced as a default.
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
public class NightMode extends AbstractConfig {

    private boolean enable;//夜间模式
    private short startHour,startMins;//开始 时 分
    private short endHour,endMins;//结束 时 分

    @Override
    public ByteBuffer createBuffer() {
        return ByteBuffer.allocate(5).order(ByteOrder.BIG_ENDIAN)
                .put((byte) (enable?1:2))
                .put((byte) startHour).put((byte) startMins)
                .put((byte) endHour).put((byte) endMins);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_ATNIGHT;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        return Collections.emptyList();
    }
}
