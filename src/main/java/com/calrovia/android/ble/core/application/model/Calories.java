/*
 * Decodes a calorie record from a big-endian frame whose third byte is the command id. A running
 * frame fixes the mode to RUNNING with sub-mode 1. A sports frame carries mode and sub-mode bytes
 * next, which shifts every later field by two bytes. Both kinds then read utc, an offset, a reside
 * value and a list of two-byte calorie samples that fills the rest of the frame.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.application.model.enums.SportMode;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import io.reactivex.Observable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class Calories extends AbstractMeasureData {

    private SportMode sportMode;

    public void setSportMode(SportMode type) {
        this.sportMode = type;
    }

    private int subMode;

    public void setSubMode(int subMode) {
        this.subMode = subMode;
    }

    private int utcOffset;

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    private int quantity;

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private int reside;

    public void setReside(int reside) {
        this.reside = reside;
    }

    private List<Short> calories;

    public void setCalories(List<Short> calories) {
        this.calories = calories;
    }

    public SportMode getSportMode() {
        return this.sportMode;
    }

    public int getSubMode() {
        return this.subMode;
    }

    public int getUtcOffset() {
        return this.utcOffset;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getReside() {
        return this.reside;
    }

    public List<Short> getCalories() {
        return this.calories;
    }

    @Override
    public void decode(byte[] value) {
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN);
        buffer.position(2);
        int commandId = UnsignedBytes.toInt(buffer.get());
        // For any other command id neither branch runs. sportMode and subMode keep their previous
        // values, and reading continues right after the id byte.
        if (commandId == A5Command.RUNNING_CALORIE_DATA.getCommandValue()) {
            this.sportMode = SportMode.RUNNING;
            this.subMode = 1;
        } else if (commandId== A5Command.SPORTS_CALORIE_DATA.getCommandValue()) {
            this.sportMode = SportMode.fromType(UnsignedBytes.toInt(buffer.get()));
            this.subMode = UnsignedBytes.toInt(buffer.get());
        }
        utc = buffer.getInt();
        // The raw byte is multiplied by 5, so 96 gives 480.
        utcOffset = UnsignedBytes.toInt(buffer.get()) * 5;
        reside = buffer.getShort();
        // Two bytes after reside are skipped unread.
        buffer.position(buffer.position() + 2);
        calories = new ArrayList<Short>();
        // Samples are taken from the remaining bytes in pairs, and an odd trailing byte is
        // ignored, so 9 remaining bytes give 4 samples. Observable.range emits synchronously here,
        // so the list is complete before quantity is read from it.
        Observable.range(0, (buffer.limit() - buffer.position()) / 2).subscribe(index -> {
            calories.add(buffer.getShort());
        });
        // Overwrites any value given through setQuantity with the decoded sample count.
        quantity = calories.size();
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A5Command.RUNNING_CALORIE_DATA, A5Command.SPORTS_CALORIE_DATA);
    }

}
