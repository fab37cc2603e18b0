/*
 * Splits one big-endian frame into several activity records. After skipping two bytes, the command
 * byte sets the type for every record in the frame. Fixed 19-byte records are then read back to
 * back while more than one byte remains. Each record holds a three-byte step count, utc, a scaled
 * three-byte calorie value, exercise time, distance, status and an encoded voltage.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a5.A5Command;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.AbstractMutiMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.primitives.Ints;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class DailyMeasureData extends AbstractMutiMeasureData {

    /**
     * Defaults to hourly until decodeList sets the type on each new record.
     */
    private int type = PER_HOUR_DATA;

    public void setType(int type) {
        this.type = type;
    }

    public static final int AMOUNT_DATA = 0x01;

    public static final int PER_HOUR_DATA = 0x02;

    private int step;

    public void setStep(int step) {
        this.step = step;
    }

    private double exerciseAmount;

    public void setExerciseAmount(double exerciseAmount) {
        this.exerciseAmount = exerciseAmount;
    }

    private double calories = 0;

    public void setCalories(double calories) {
        this.calories = calories;
    }

    private int exerciseTime;

    public void setExerciseTime(int exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    private int distance;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    private float voltage;

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return this.type;
    }

    public int getStep() {
        return this.step;
    }

    public double getExerciseAmount() {
        return this.exerciseAmount;
    }

    public double getCalories() {
        return this.calories;
    }

    public int getExerciseTime() {
        return this.exerciseTime;
    }

    public int getDistance() {
        return this.distance;
    }

    public float getVoltage() {
        return this.voltage;
    }

    public int getStatus() {
        return this.status;
    }

    @Override
    public List<AbstractMeasureData> decodeList(byte[] value) {
        List<AbstractMeasureData> datas = new ArrayList<AbstractMeasureData>();
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN);
        buffer.position(2);
        byte commandVale = buffer.get();
        // Each pass reads 19 bytes (3+4+2+1+3+2+2+1+1). A tail shorter than that but longer than
        // one byte makes the buffer throw BufferUnderflowException. A single leftover byte is
        // never read.
        while (buffer.position() < value.length - 1) {
            DailyMeasureData data = new DailyMeasureData();
            // Only DAILY_MEASUREMENT_DATA gives AMOUNT_DATA. Any other id,
            // PER_HOUR_MEASUREMENT_DATA included, gives PER_HOUR_DATA.
            if (commandVale == A5Command.DAILY_MEASUREMENT_DATA.getCommandValue()) {
                data.setType(DailyMeasureData.AMOUNT_DATA);
            } else {
                data.setType(DailyMeasureData.PER_HOUR_DATA);
            }
            // The zero high byte makes the step a non-negative 24-bit value, from 0 to 16777215.
            data.setStep(Ints.fromBytes((byte) 0x00, buffer.get(), buffer.get(), buffer.get()));
            data.utc = buffer.getInt();
            // Two bytes between utc and the unit byte are skipped.
            buffer.position(buffer.position() + 2);
            byte unit = buffer.get();
            // The unit byte is a signed power-of-ten exponent. A raw 15 with unit 2 gives 1500.0,
            // and a negative unit scales the value down.
            data.setCalories(Ints.fromByteArray(new byte[]{0x00, buffer.get(), buffer.get(), buffer.get()}) * Math.pow(10, unit));
            data.setExerciseTime(buffer.getShort());
            data.setDistance(buffer.getShort());
            data.setStatus(UnsignedBytes.toInt(buffer.get()));
            // Voltage is stored as hundredths above 1.6 V, so a decoded byte of 200 gives 2.0 +
            // 1.6 = 3.6 V as a float.
            data.setVoltage(UnsignedBytes.toInt(buffer.get()) / 100f + 1.6f);
            datas.add(data);
        }
        return datas;
    }

    @Override
    public List<BasicCommand> getCommand() {
        // Both commands route to decodeList, and the command byte in the frame picks the record
        // type.
        return Lists.newArrayList(A5Command.DAILY_MEASUREMENT_DATA, A5Command.PER_HOUR_MEASUREMENT_DATA);
    }

}
