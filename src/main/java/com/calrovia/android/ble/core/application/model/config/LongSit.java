/*
 * Describes one sedentary reminder, identified by index, and packs it into a fixed big-endian
 * record. The record holds its active window, sitting duration, repeat days and vibration
 * settings. Every short field is cast to a single byte, and the repeat days are reduced by
 * Day.dayByte. defaultValue returns an empty list, so no default reminder is produced. The
 * accessors are written by hand rather than generated.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.Day;
import com.calrovia.android.ble.core.application.model.enums.VibrationMode;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

/**
 * 久坐
 */
public class LongSit extends AbstractConfig {
    /**
     * Written as one byte, so only 0 to 255 survive intact; 300 would go out as 44.
     */
    private short index; //id
    /**
     * Encoded as 1 or 0 here, unlike the 1/2 encoding used by several other configs.
     */
    private boolean enable;
    private short startHour,startMins;//开始 时 分
    private short endHour,endMins;//结束 时 分
    /**
     * Also cut to one byte when written, like the time fields.
     */
    private short duration;//久坐持续时间
    /**
     * 重复星期
     */
    private List<Day> repeatDays;
    /**
     * 振动模式
     */
    private VibrationMode vibrationMode  = VibrationMode.CONTINUOUS_VIBRATION;
    /**
     * 振动时长
     */
    private short vibrationDuration;
    private short vibrationLevel;
    private short vibrationLevel1;


    @Override
    public ByteBuffer createBuffer() {

        // A constant 1 opens the record; it is written in its own statement, but it lands directly
        // before the remaining fields.
        ByteBuffer byteBuffer = ByteBuffer.allocate(15).order(ByteOrder.BIG_ENDIAN)
                .put(( byte) 1 );

        // The field order is fixed: two more constant 1 bytes, then index, enable, start hour and
        // minute, end hour and minute, duration, the repeat-day value, vibration mode, vibration
        // duration and the two levels. Moving any put shifts every later field.
        byteBuffer.put((byte ) 1)
                .put((byte ) 1)
                .put((byte ) index )
                .put( (byte) (enable ? 1 : 0)  )
                .put((byte ) startHour )
                .put((byte ) startMins )
                .put((byte ) endHour )
                .put((byte ) endMins )
                .put((byte ) duration )
                .put( Day.dayByte(repeatDays) )
                .put((byte ) vibrationMode.getValue() )
                .put((byte ) vibrationDuration )
                .put((byte ) vibrationLevel )
                .put((byte ) vibrationLevel1 )
        ;

        // Returned without flip(), so the position sits after the last byte written.
        return byteBuffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        // The empty list means this type contributes no default record.
        return Collections.emptyList();
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_SEDENTARY_TO_PEDOMETER;
    }

    public void setIndex(short index) {
        this.index = index;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setStartHour(short startHour) {
        this.startHour = startHour;
    }

    public void setStartMins(short startMins) {
        this.startMins = startMins;
    }

    public void setEndHour(short endHour) {
        this.endHour = endHour;
    }

    public void setEndMins(short endMins) {
        this.endMins = endMins;
    }

    public void setDuration(short duration) {
        this.duration = duration;
    }

    public void setRepeatDays(List<Day> repeatDays) {
        this.repeatDays = repeatDays;
    }

    public void setVibrationMode(VibrationMode vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    public void setVibrationDuration(short vibrationDuration) {
        this.vibrationDuration = vibrationDuration;
    }

    public void setVibrationLevel(short vibrationLevel) {
        this.vibrationLevel = vibrationLevel;
    }

    public void setVibrationLevel1(short vibrationLevel1) {
        this.vibrationLevel1 = vibrationLevel1;
    }

    public boolean isEnable() {
        return enable;
    }

    public short getIndex() {
        return index;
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

    public short getDuration() {
        return duration;
    }

    public List<Day> getRepeatDays() {
        return repeatDays;
    }

    public VibrationMode getVibrationMode() {
        return vibrationMode;
    }

    public short getVibrationDuration() {
        return vibrationDuration;
    }

    public short getVibrationLevel() {
        return vibrationLevel;
    }

    public short getVibrationLevel1() {
        return vibrationLevel1;
    }
}
