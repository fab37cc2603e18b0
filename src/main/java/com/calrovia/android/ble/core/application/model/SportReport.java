/*
 * Decodes a sport summary whose field layout depends on the sport mode. The command byte at index
 * 2 decides how the mode is found. The general command reads mode and sub-mode and then skips a
 * mode-specific number of bytes, while the running command implies running mode. Each SportMode
 * capability check then decides whether its field is present. Fields are therefore read strictly
 * in the order the device writes them, and a skipped or extra read shifts every later field.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.application.model.enums.SportState;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.primitives.Ints;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import io.reactivex.Observable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SportReport extends AbstractMeasureData {

    private SportMode sportMode;

    private int subMode;

    private int suspendTimes;

    private List<SportState> states;

    private int sportTime;

    private int step;

    private int calories;

    private int maxHr;

    private int avgHr;

    private int maxStepFreq;

    private int avgStepFreq;

    private int maxSpeed;

    private int avgSpeed;

    private int distance;

    private int laps;

    @Override
    public void decode(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);

        ((Buffer) buffer).position(2);

        int command = UnsignedBytes.toInt(buffer.get());

        if (command == A5Command.SPORTS_STATUS_DATA.getCommandValue()) {
            sportMode = SportMode.fromType(UnsignedBytes.toInt(buffer.get()));
            subMode = UnsignedBytes.toInt(buffer.get());
            ((Buffer) buffer).position(buffer.position() + sportMode.skip());
        }

        if (command == A5Command.RUNNING_STATUS_DATA.getCommandValue()) {
            sportMode = SportMode.RUNNING;
            subMode = 1;
        }

        // Evaluated at the current position, before any status fields are read. Its result only
        // governs the step-frequency bytes at the very end.
        boolean hasFrequency = sportMode.hasFrequency(buffer);

        // suspendTimes is the count of start and end pairs that follow, each pair being two 4-byte
        // ints.
        if (sportMode.hasStatus()) {
            suspendTimes = UnsignedBytes.toInt(buffer.get());
        }

        if (sportMode.hasStatus()) {
            states = new ArrayList<>();

            Observable.range(0, suspendTimes).subscribe(index ->
                    {
                        SportState state = new SportState();
                        state.setStart(buffer.getInt());
                        state.setEnd(buffer.getInt());
                        states.add(state);
                    }
            );

            // When status pairs are present, the report's timestamp is the start of the first
            // pair.
            utc = states.get(0).getStart();
        } else {
            utc = buffer.getInt();
            // Without status pairs the layout holds a start and a second 4-byte value, which is
            // read only to advance the buffer.
            buffer.getInt();
        }

        sportTime = buffer.getShort();

        if (sportMode.hasLap()) {
            laps = buffer.getShort();
        }

        if (sportMode.hasStep()) {
            byte h = 0x00;
            byte m1 = buffer.get();
            byte m2 = buffer.get();
            byte l = buffer.get();

            // 3-byte value; all bits set means no step count
            int valueStep = Ints.fromBytes(h, m1, m2, l);
            // The added high byte is zero, so the value is 24-bit: bytes 00 01 2C give 300, and FF
            // FF FF give -1.
            step = valueStep == 0x00FFFFFF ? -1 : valueStep;
        }

        calories = buffer.getInt();

        if (sportMode.hasHeartRates()) {
            maxHr = UnsignedBytes.toInt(buffer.get());
            avgHr = UnsignedBytes.toInt(buffer.get());
        }

        if (sportMode.hasSpeed()) {
            maxSpeed = buffer.getShort();
            avgSpeed = buffer.getShort();
        }

        if (sportMode.hasDistance()) {
            distance = buffer.getInt();
        }

        // This is the last field in the layout, so a mismatch in any earlier optional field shows
        // up here as wrong frequencies.
        if (hasFrequency) {
            maxStepFreq = UnsignedBytes.toInt(buffer.get());
            avgStepFreq = UnsignedBytes.toInt(buffer.get());
        }
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.SPORTS_STATUS_DATA, A5Command.RUNNING_STATUS_DATA);
    }
}
