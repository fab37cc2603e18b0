/*
 * Decodes a sport-mode notification from the three bytes after a three-byte header: a GPS request
 * flag, a sport status value and the sport mode.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import lombok.Getter;

@Getter
public class SportNotify extends AbstractMeasureData {

    private boolean requestGps;

    /**
     * Kept as the raw unsigned byte, with no meaning assigned to its values here.
     */
    private int sportStatus;

    private SportMode sportMode;

    @Override
    public void decode(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(3);

        // Any nonzero byte counts as a GPS request.
        requestGps = UnsignedBytes.toInt(buffer.get()) > 0;
        sportStatus = UnsignedBytes.toInt(buffer.get());
        sportMode = SportMode.fromType(UnsignedBytes.toInt(buffer.get()));

        ((Buffer) buffer).clear();
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.SPORTS_MODE_NOTIFY);
    }
}
