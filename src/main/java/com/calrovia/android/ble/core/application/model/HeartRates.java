/*
 * Decodes heart-rate packets in one of two layouts, chosen by the type field before decoding. In
 * realtime mode the input is a flags byte followed by an 8- or 16-bit value, and the single
 * reading is stamped with the current time. Otherwise the input is a framed packet whose byte at
 * index 2 names the command. A sport command switches type to sport and sets the mode, then a
 * timestamp header comes before one unsigned byte per heart-rate sample. getCommand lists the
 * three commands routed to this decoder.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import io.reactivex.Observable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HeartRates extends AbstractMeasureData {

    public static final int HEART_RATE_TYPE_NORMAL = 0;

    public static final int HEART_RATE_TYPE_REALTIME = 1;

    public static final int HEART_RATE_TYPE_SPORT = 2;

    /**
     * Defaults to normal. A caller must set realtime through the setter before decode to get the
     * flags-byte layout, and decode itself may change the value to sport.
     */
    protected int type = HEART_RATE_TYPE_NORMAL;

    private int utcOffSet;

    private SportMode sportMode;

    private int subMode;

    private int reside;

    private List<Integer> heartRates;

    private int status;

    @Override
    public void decode(byte[] data) {
        if (type == HEART_RATE_TYPE_REALTIME) {
            // flags byte: bit 0 selects a 16-bit value, bits 1 and 2 form the status
            int firstByte = data[0];
            boolean is16Bit = (firstByte & 0x01) > 0;
            boolean contactDetected = (firstByte & 0x04) > 0;
            boolean contactSupported = (firstByte & 0x02) > 0;
            // Example: flags 0x06 set both contact bits, so status is 0b11 = 3, while flags 0x02
            // give status 1.
            status = ((contactDetected ? 1 : 0) << 1) | (contactSupported ? 1 : 0);
            int heartRate = 0;
            if (!is16Bit) {
                heartRate = UnsignedBytes.toInt(data[1]);
            } else if (data.length >= 3) {
                heartRate = (UnsignedBytes.toInt(data[1]) << 8)
                        | UnsignedBytes.toInt(data[2]);
            }
            heartRates = new ArrayList<Integer>(Arrays.asList(heartRate));
            utcOffSet = 1;
            utc = (int) (System.currentTimeMillis() / 1000);
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(2);

        int command = UnsignedBytes.toInt(buffer.get());

        // For the plain heart-rate command neither branch matches, so type and sportMode keep
        // their prior values.
        if (command == A5Command.RUNNING_HEART_RATE_DATA.getCommandValue()) {
            type = HEART_RATE_TYPE_SPORT;
            sportMode = SportMode.RUNNING;
        }

        if (command == A5Command.SPORTS_HEART_RATE_DATA.getCommandValue()) {
            type = HEART_RATE_TYPE_SPORT;
            // Only the general sports command carries mode and sub-mode bytes, so the header after
            // it is two bytes longer than after the running command.
            sportMode = SportMode.fromType(UnsignedBytes.toInt(buffer.get()));
            subMode = UnsignedBytes.toInt(buffer.get());
        }

        utc = buffer.getInt();
        // The stored offset is the raw byte times five, so a byte of 96 gives 480.
        utcOffSet = UnsignedBytes.toInt(buffer.get()) * 5;
        reside = buffer.getShort();

        ((Buffer) buffer).position(buffer.position() + 2);

        heartRates = new ArrayList<Integer>();

        // The range is sized from the bytes left after the header, so each remaining byte becomes
        // one sample. Observable.range emits synchronously here, so the list is full when decode
        // returns.
        Observable.range(0, buffer.limit() - buffer.position())
                .subscribe(item -> heartRates.add(UnsignedBytes.toInt(buffer.get())));
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists
                .newArrayList(A5Command.RUNNING_HEART_RATE_DATA, A5Command.SPORTS_HEART_RATE_DATA,
                        A5Command.HEART_RATE_DATA);
    }
}
