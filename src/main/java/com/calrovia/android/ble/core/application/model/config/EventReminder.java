/*
 * Encodes a named, repeating reminder slot for the event-reminder command. The bytes are a
 * constant 1, the slot index, the text length and the text bytes, then the enable flag, the time,
 * the repeat-day byte and the vibration settings. Equality uses only index. defaultValue returns
 * an empty list, so nothing is pushed by default.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.Day;
import com.calrovia.android.ble.core.application.model.enums.VibrationMode;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.utils.StringUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(of = "index")
public class EventReminder extends AbstractConfig {

    private int index;
    private String content;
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
        // The text comes from StringUtils.trimWithByteLen with a limit of 24. Its getBytes length
        // sizes both the buffer and the length byte.
        String text = StringUtils.trimWithByteLen(content, 24);
        // getBytes uses the platform default charset, which is UTF-8 on Android. For "Meeting" the
        // length byte is 7 and the buffer holds 18 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(11 + text.getBytes().length).order(ByteOrder.BIG_ENDIAN)
                .put((byte) 1)
                .put((byte) index)
                .put((byte) text.getBytes().length)
                .put(text.getBytes())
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
        return A5Command.PUSH_EVENT_REMINDER;
    }
}
