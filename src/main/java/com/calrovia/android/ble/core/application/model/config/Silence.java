/*
 * Holds a do-not-disturb window plus a raise-to-wake flag and writes them into a 13-byte
 * big-endian block. The block holds on/off as 1 or 0, start hour and minute, end hour and minute,
 * three zero bytes, then the raise flag. The last four bytes keep the zeros that
 * ByteBuffer.allocate fills in. The accessors are written by hand. defaultValue returns an empty
 * list, so no default is produced.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

public class Silence extends AbstractConfig {
    private boolean enable;//免扰模式开关
    private short startHour,startMins;//开始 时 分
    private short endHour,endMins;//结束 时 分
    /**
     * Starts false, so the raise byte is 0 unless setEnableRaise(true) is called.
     */
    private boolean isEnableRaise = false; //抬手亮屏

    public void setEnable(boolean enable) {
        this.enable = enable;
    }


    /**
     * The setter name drops the is prefix and pairs with isEnableRaise() below.
     */
    public void setEnableRaise(boolean enableRaise) {
        isEnableRaise = enableRaise;
    }

    public void setEndHour(short endHour) {
        this.endHour = endHour;
    }

    public void setEndMins(short endMins) {
        this.endMins = endMins;
    }

    public void setStartHour(short startHour) {
        this.startHour = startHour;
    }

    public void setStartMins(short startMins) {
        this.startMins = startMins;
    }

    public boolean isEnable() {
        return enable;
    }

    public short getStartHour() {
        return startHour;
    }

    public short getStartMins() {
        return startMins;
    }

    public short getEndHour() {
        return endHour;
    }

    public short getEndMins() {
        return endMins;
    }

    public boolean isEnableRaise() {
        return isEnableRaise;
    }

    @Override
    public ByteBuffer createBuffer() {
        return ByteBuffer.allocate(13).order(ByteOrder.BIG_ENDIAN)
                .put((byte) (enable ? 1 : 0))
                .put((byte) startHour).put((byte) startMins)
                .put((byte) endHour).put((byte) endMins)
                .put(new byte[3])
                .put((byte)(isEnableRaise? 1 : 0));
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        return Collections.emptyList();
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_DISTURB;
    }
}
