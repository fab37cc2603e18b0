/*
 * Decodes pace packets. After a three-byte header come the sport mode and sub-mode bytes, a 4-byte
 * timestamp, an offset byte scaled by five, a short and two skipped bytes. The rest of the packet
 * is big-endian signed 16-bit speed samples. getCommand ties this decoder to the sports pace
 * command.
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
import java.util.List;

import lombok.Getter;

@Getter
public class Speed extends AbstractMeasureData{

    private SportMode sportMode;

    private int subMode;

    private int utcOffset;

    private int reside;

    private List<Short> speeds ;

    @Override
    public void decode(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(3);
        sportMode = SportMode.fromType(UnsignedBytes.toInt(buffer.get()));
        subMode = UnsignedBytes.toInt(buffer.get());
        utc = buffer.getInt();
        utcOffset = UnsignedBytes.toInt(buffer.get()) * 5;
        reside = buffer.getShort();

        ((Buffer) buffer).position(buffer.position() + 2);

        speeds = new ArrayList<>();

        // Remaining bytes are halved with integer division, so with 7 bytes left three samples are
        // read and the last byte is ignored.
        Observable.range(0, (buffer.limit() - buffer.position()) / 2)
                .subscribe(item -> speeds.add(buffer.getShort()));
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.SPORTS_PACE_DATA);
    }
}
