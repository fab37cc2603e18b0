/*
 * Encodes a list of sport modes, each with an on/off flag, into the payload of the
 * push-auto-recognition command, and supplies a default list of three modes, all switched on. The
 * list is filled either through the setter or by defaultValue, and createBuffer reads it, so one
 * of those must run first.
 */
package com.calrovia.android.ble.core.application.model.config;

import android.util.Pair;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * 自动识别运动
 */
public class AutoRecognitionSport extends AbstractConfig {
    List<Pair<Boolean, SportMode>> sportModes;

    public void setSportModes(List<Pair<Boolean, SportMode>> sportModes) {
        this.sportModes = sportModes;
    }

    public List<Pair<Boolean, SportMode>> getSportModes() {
        return sportModes;
    }

    @Override
    public ByteBuffer createBuffer() {
        // Each entry takes two bytes, the mode type then 1 or 0. The three defaults give a 6-byte
        // payload that starts with the RUNNING type followed by 1.
        ByteBuffer buffer = ByteBuffer.allocate(sportModes.size() * 2).order(ByteOrder.BIG_ENDIAN);
        Stream.of(sportModes).forEach(
                a -> {
                    buffer.put((byte) a.second.getType());
                    buffer.put((byte) (a.first ? 1 : 0));
                }
        );
        return buffer;
    }

    @Override
    public BasicCommand getCommand() {
        return A5Command.PUSH_AUTO_RECOGNITION;
    }

    @Override
    public List<? extends AbstractConfig> defaultValue() {
        sportModes = Lists.newArrayList(new Pair<>(true, SportMode.RUNNING),
                new Pair<>(true, SportMode.NEW_RUNNING),
                new Pair<>(true, SportMode.HEALTH_WALKING));
        return Lists.newArrayList(this);
    }
}
