/*
 * Decodes heart-rate section times from a big-endian frame. utc starts at offset 3 and is followed
 * by three two-byte counts, each doubled into a section time.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class HeartRateStatistic extends AbstractMeasureData {

    private int sectionITime;

    public int getSectionITime() {
        return this.sectionITime;
    }

    private int sectionIITime;

    public int getSectionIITime() {
        return this.sectionIITime;
    }

    private int sectionIIITime;

    public int getSectionIIITime() {
        return this.sectionIIITime;
    }

    @Override public void decode(byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN);
        buffer.position(3);
        this.utc = buffer.getInt();
        // A raw 30 gives 60. The shorts are signed, so a raw value above 32767 turns negative
        // before doubling.
        this.sectionITime = buffer.getShort() * 2;
        this.sectionIITime = buffer.getShort() * 2;
        this.sectionIIITime = buffer.getShort() * 2;
        // clear only resets the position and limit and doesn't change the frame bytes.
        buffer.clear();
    }

    @Override public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.HEART_RATE_STATISTICS);
    }

}
