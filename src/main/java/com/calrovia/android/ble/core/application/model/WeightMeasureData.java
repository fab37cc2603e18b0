/*
 * Decodes a weight packet built around a 32-bit flag word. A remaining-record count, the flags and
 * the weight are always present, and each set flag bit adds an optional field, read in bit order.
 * The unit and the bit-15 flag feed only the log line. Several optional fields are consumed
 * without being stored, because their bytes must still be passed for later fields to line up.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a6.A6Command;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class WeightMeasureData extends AbstractMeasureData implements Serializable {

    private String deviceSn;

    private String deviceSelectedUnit = "kg";

    private int battery;

    private double weight;

    private String date;

    private double resistance50K;

    private int deviceUserNo;

    private int remainCount;

    private int heartRate;

    private int timeZone;

    @Override public void decode(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        // Taken as a signed short from the first two bytes.
        remainCount = byteBuffer.getShort();
        // flag word: each bit tells whether the matching optional field follows
        int regulation = byteBuffer.getInt();
        int unit = regulation & 0B11;
        boolean unfinished = ((regulation >> 15) & 1) == 1;
        // The raw value is in hundredths, so 6550 becomes 65.5.
        weight = byteBuffer.getShort() * 0.01;

        Log.i("WeightMeasureData:" + remainCount + ":" + unfinished + ":" + unit);

        if (((regulation >> 2) & 1) == 1) {
            deviceUserNo = UnsignedBytes.toInt(byteBuffer.get());
        }
        if (((regulation >> 3) & 1) == 1) {
            utc = byteBuffer.getInt();
        }
        if (((regulation >> 4) & 1) == 1) {
            timeZone =  UnsignedBytes.toInt(byteBuffer.get());
        }
        if (((regulation >> 5) & 1) == 1) {
            // Reads a 2-byte value and five single bytes and joins them with dashes, a space and
            // colons. Nothing is zero-padded, so a byte of 5 appears as 5, not 05.
            date = byteBuffer.getShort() + "-" + UnsignedBytes.toInt(byteBuffer.get()) + "-"
                    + UnsignedBytes.toInt(byteBuffer.get()) + " " + UnsignedBytes.toInt(
                    byteBuffer.get()) + ":" + UnsignedBytes.toInt(byteBuffer.get()) + ":"
                    + UnsignedBytes.toInt(byteBuffer.get());
        }
        // Bits 6 through 13 each announce a 2-byte field that is discarded. Dropping any of these
        // reads would shift every later field.
        if (((regulation >> 6) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 7) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 8) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 9) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 10) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 11) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 12) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 13) & 1) == 1) {
            byteBuffer.getShort();
        }
        if (((regulation >> 14) & 1) == 1) {
            resistance50K = byteBuffer.getShort();
        }
        // Bit 15 is the flag read above rather than a field, so the sequence jumps from bit 14 to
        // bit 16.
        if (((regulation >> 16) & 1) == 1) {
            heartRate = UnsignedBytes.toInt(byteBuffer.get());
        }
        if (((regulation >> 17) & 1) == 1) {
            //保留
            byteBuffer.getShort();
        }
        ((Buffer) byteBuffer).clear();
    }

    @Override public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A6Command.DEVICE_A6_WEIGHT_DATA);
    }
}
