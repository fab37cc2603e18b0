/*
 * Decodes sleep packets. After a three-byte header comes a 4-byte timestamp, an offset byte scaled
 * by five, a short and two skipped bytes, followed by run-length encoded sleep levels. Each level
 * byte holds the level in its low seven bits. When its high bit is set, the following byte is a
 * repeat count.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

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
public class Sleep extends AbstractMeasureData {

    private int reside;

    private int utcOffset;

    private List<Integer> levelSet;

    @Override
    public void decode(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(3);

        // The inner loop reads up to the buffer limit, so this outer loop normally runs once and
        // the fields reflect the last record decoded.
        while (buffer.position() < data.length - 1) {
            utc = buffer.getInt();
            utcOffset = UnsignedBytes.toInt(buffer.get()) * 5;
            reside = buffer.getShort();

            ((Buffer) buffer).position(buffer.position() + 2);

            // Holds the count of bytes left, not an index. It is decremented once per byte
            // consumed, including the count byte of a run.
            int lastIndex = buffer.limit() - buffer.position();

            levelSet = new ArrayList<>();
            while (lastIndex > 0) {
                int raw = buffer.get();
                lastIndex -= 1;
                int sleepLevel = raw & 0b01111111;
                // high bit set: the next byte holds how often the level repeats
                boolean isSame = (raw & 0b10000000) > 0;
                if (isSame) {
                    // Example: bytes 0x83 0x04 add level 3 four times, and a count byte of 0 adds
                    // nothing.
                    Integer[] fillLevel = new Integer[UnsignedBytes.toInt(buffer.get())];
                    Arrays.fill(fillLevel, sleepLevel);
                    levelSet.addAll(Arrays.asList(fillLevel));
                    lastIndex -= 1;
                } else {
                    levelSet.add(sleepLevel);
                }
            }

        }
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.SLEEP_DATA);
    }
}
