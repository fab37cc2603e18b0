/*
 * Encodes one alarm slot, identified by index, into a 12-byte buffer for the push-alarm-clock
 * command. The bytes are two constant 1 bytes, then the index, enable flag, hour, minute, the
 * repeat-day byte from Day.dayByte and the vibration settings. Equality uses only index, so two
 * alarms in the same slot are equal whatever their time. defaultValue returns an empty list, so no
 * alarm is pushed by default.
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

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 设置闹钟
 */
@Getter
@Setter
@EqualsAndHashCode(of = "index")
public class Clock extends AbstractConfig {

    private short index;
    private boolean enable;
    private short hour;
    private short min;
    private List<Day> repeatDays;
    private VibrationMode vibrationMode = VibrationMode.CONTINUOUS_VIBRATION;
    private short vibrationDuration;
    private short vibrationLevel;
    private short vibrationLevel1;

    @Override
    public ByteBuffer createBuffer() {
        // Each short is cut to its low byte, so hour 7 and min 30 go out as 0x07 and 0x1E.
        ByteBuffer buffer = ByteBuffer.allocate(12).order(ByteOrder.BIG_ENDIAN)
                .put((byte) 1)
                .put((byte) 1)
                .put((byte) index)
                .put((byte) (enable ? 1 : 0))
                .put((byte) hour)
                .put((byte) min)
                .put(Day.dayByte(repeatDays))
                .put((byte) vibrationMode.getValue())
                .put((byte) vibrationDuration)
                .put((byte) vibrationLevel)
                .put((byte) vibrationLevel1);
        return buffer;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        return Collections.emptyList();
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_ALARM_CLOCK_TO_PEDOMETER;
    }
}
