/*
 * Decodes a big-endian blood pressure record in this order: a count, a flags word, three pressure
 * values and a measurement-status word. Pulse rate, user number and a device timestamp follow,
 * each only when its flag is set. The flags also say which status bits are meaningful. The device
 * timestamp is turned into utc seconds and clamped to now if it lies in the future or more than a
 * year back. A record with zero systolic and zero diastolic is rejected with an exception.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.a6.A6Command;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@SuppressWarnings("unused")
public class BloodPressureMeasureData extends AbstractMeasureData implements Serializable {

    public int bpMeasureInfoCount;

    public void setBpMeasureInfoCount(final int bpMeasureInfoCount) {
        this.bpMeasureInfoCount = bpMeasureInfoCount;
    }

    public int unit;

    public void setUnit(final int unit) {
        this.unit = unit;
    }

    private int userNo;

    public void setUserNo(final int userNo) {
        this.userNo = userNo;
    }

    public boolean timeZone;

    public void setTimeZone(final boolean timeZone) {
        this.timeZone = timeZone;
    }

    public boolean timeStamp;

    public void setTimeStamp(final boolean timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int systolic;

    public void setSystolic(final int systolic) {
        this.systolic = systolic;
    }

    public int diastolic;

    public void setDiastolic(final int diastolic) {
        this.diastolic = diastolic;
    }

    public int meanPressure;

    public void setMeanPressure(final int meanPressure) {
        this.meanPressure = meanPressure;
    }

    public boolean bodyMovement;

    public void setBodyMovement(final boolean bodyMovement) {
        this.bodyMovement = bodyMovement;
    }

    public boolean cuffFit;

    public void setCuffFit(final boolean cuffFit) {
        this.cuffFit = cuffFit;
    }

    public boolean irregularPulse;

    public void setIrregularPulse(final boolean irregularPulse) {
        this.irregularPulse = irregularPulse;
    }

    public boolean pulseOut;

    public void setPulseOut(final boolean pulseOut) {
        this.pulseOut = pulseOut;
    }

    public boolean measurementPosition;

    public void setMeasurementPosition(final boolean measurementPosition) {
        this.measurementPosition = measurementPosition;
    }

    public boolean reBind;

    public void setReBind(final boolean reBind) {
        this.reBind = reBind;
    }

    public boolean hsd;

    public void setHsd(final boolean hsd) {
        this.hsd = hsd;
    }

    public int pulseRate;

    public void setPulseRate(final int pulseRate) {
        this.pulseRate = pulseRate;
    }

    public int getBpMeasureInfoCount() {
        return this.bpMeasureInfoCount;
    }

    public int getUnit() {
        return this.unit;
    }

    public int getUserNo() {
        return this.userNo;
    }

    public boolean isTimeZone() {
        return this.timeZone;
    }

    public boolean isTimeStamp() {
        return this.timeStamp;
    }

    public int getSystolic() {
        return this.systolic;
    }

    public int getDiastolic() {
        return this.diastolic;
    }

    public int getMeanPressure() {
        return this.meanPressure;
    }

    public boolean isBodyMovement() {
        return this.bodyMovement;
    }

    public boolean isCuffFit() {
        return this.cuffFit;
    }

    public boolean isIrregularPulse() {
        return this.irregularPulse;
    }

    public boolean isPulseOut() {
        return this.pulseOut;
    }

    public boolean isMeasurementPosition() {
        return this.measurementPosition;
    }

    public boolean isReBind() {
        return this.reBind;
    }

    public boolean isHsd() {
        return this.hsd;
    }

    public int getPulseRate() {
        return this.pulseRate;
    }

    public BloodPressureMeasureData() {
    }

    @Override
    public void decode(byte[] value) {
        // 14 bytes is the fixed part: count 2 + flags 4 + three pressures 6 + status 2. A shorter
        // or null array leaves every field untouched.
        if (value == null || value.length < 14) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(value).order(ByteOrder.BIG_ENDIAN);
        this.bpMeasureInfoCount = buffer.getShort();
        // Bit 0 is the unit and bits 1 to 7 are presence or validity flags used below. Bits 8 and
        // 9 are stored directly as timeZone and timeStamp.
        int flags = buffer.getInt();
        int _unit = flags & 0x01;
        int pulseE = (flags >> 1) & 0x01;
        int userS = (flags >> 2) & 0x01;
        int timeE = (flags >> 3) & 0x01;
        int moveS = (flags >> 4) & 0x01;
        int cuffS = (flags >> 5) & 0x01;
        int irreE = (flags >> 6) & 0x01;
        int posS = (flags >> 7) & 0x01;
        this.unit = _unit;
        this.timeZone = ((flags >> 8) & 0x01) == 1;
        this.timeStamp = ((flags >> 9) & 0x01) == 1;


        // These are read as signed shorts, so a raw value above 32767 comes out negative.
        this.systolic = buffer.getShort();
        this.diastolic = buffer.getShort();
        this.meanPressure = buffer.getShort();

        short measurement = buffer.getShort();
        // When a validity flag is clear, the matching field keeps its earlier value (false on a
        // fresh object). pulseOut, reBind and hsd are set from their bits unconditionally.
        if (moveS != 0) {
            this.bodyMovement = (measurement & 0x01) == 1;
        }
        if (cuffS != 0) {
            this.cuffFit = ((measurement >> 1) & 0x01) == 1;
        }
        if (irreE != 0) {
            this.irregularPulse = ((measurement >> 2) & 0x01) == 1;
        }
        this.pulseOut = ((measurement >> 3) & 0x01) == 1;
        if (posS != 0) {
            this.measurementPosition = ((measurement >> 4) & 0x01) == 1;
        }
        this.reBind = ((measurement >> 5) & 0x01) == 1;
        this.hsd = ((measurement >> 6) & 0x01) == 1;

        // Optional fields are read in fixed order, so the flags decide the offsets. With only the
        // user and time flags set, the user byte is at offset 14 and the timestamp at 15. If a
        // flagged field is missing from the frame, the buffer throws BufferUnderflowException.
        if (pulseE != 0) {
            this.pulseRate = buffer.getShort();
        }
        if (userS != 0) {
            // A byte of 0xFF reads as -1 and becomes 255, which keeps user numbers in 0 to 255.
            this.userNo = buffer.get();
            if (userNo < 0) {
                this.userNo += 256;
            }
        }
        if (timeE != 0) {
            // stringToDate parses without setting a zone, so the Shanghai wall-clock text produced
            // here is read back in the default zone.
            String dateStr = utcToDateString(buffer.getInt());
            long utc = stringToUTC(dateStr);
            // Timestamps in the future or older than one year are replaced by the current time
            if (utc > System.currentTimeMillis()) {
                utc = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - utc > 365L * 24 * 3600 * 1000) {
                utc = System.currentTimeMillis();
            }
            // Stored as seconds. A record without the time flag keeps whatever utc held before.
            this.utc = (int) (utc / 1000);
        }
        // This is thrown after every field has been assigned.
        if (diastolic == 0 && systolic == 0) {
            throw new IllegalStateException("收到一笔无效的血压测量数据，自动过滤");
        }
    }

    /**
     * A string that fails to parse makes stringToDate return null, and getTime then throws
     * NullPointerException.
     */
    private static long stringToUTC(String dateStr) {
        Date date = stringToDate(dateStr);
        return date.getTime();
    }

    // Device time is counted in seconds since 2010-01-01 00:00:00 (Asia/Shanghai)
    private static String utcToDateString(int utc) {

        // For example, a device value of 86400 formats as "2010-01-02 00:00:00".
        TimeZone tz = TimeZone.getTimeZone("Asia/Shanghai");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        simpleDateFormat.setTimeZone(tz);
        Date date = null;
        try {
            date = simpleDateFormat.parse("2010-01-01 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance(tz);
        // utc * 1000L widens to long before multiplying. A negative int from a high-bit device
        // value lands before the epoch.
        calendar.setTimeInMillis(date.getTime() + utc * 1000L);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * On a parse failure it prints the stack trace and returns null.
     */
    private static Date stringToDate(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public List<BasicCommand> getCommand() {
        return Lists.newArrayList(A6Command.BP_MEASURE_DATA);
    }
}
