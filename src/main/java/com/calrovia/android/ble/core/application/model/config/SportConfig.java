/*
 * Carries a pace and a distance and writes them into a 10-byte big-endian record after four zero
 * bytes. defaultValue returns an empty list, so no default record is produced.
 */
package com.calrovia.android.ble.core.application.model.config;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

public class SportConfig extends AbstractConfig {
    private int distance;
    private short pace;


    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setPace(short pace) {
        this.pace = pace;
    }

    public short getPace() {
        return pace;
    }

    public int getDistance() {
        return distance;
    }

    @Override
    public ByteBuffer createBuffer() {
        // For example, pace 300 and distance 5000 give 00 00 00 00 01 2C 00 00 13 88.
        return ByteBuffer.allocate(10).order(ByteOrder.BIG_ENDIAN)
                .putInt(0)
                .putShort(pace)
                .putInt(distance);
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_SPORTS_INFO;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {

        return Collections.emptyList();
    }
}
