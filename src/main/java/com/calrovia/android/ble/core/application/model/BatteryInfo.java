/*
 * Holds a battery reading taken from a device frame. decode reads a state byte and a two-byte
 * voltage in thousandths of a volt, then stamps utc with the current time in seconds.
 * decodeBatteryPercent must run afterwards to turn that voltage into a percentage, using
 * thresholds picked by model code and version. Voltage and percent start at -1 until they are
 * decoded.
 */
package com.calrovia.android.ble.core.application.model;

import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.utils.DataUtils;

import java.math.BigInteger;
import java.util.List;

public class BatteryInfo extends AbstractMeasureData {

    private int state;

    /**
     * Stays -1 unless decode gets a frame longer than six bytes. With -1, calculateBatteryPercent
     * gives 0.
     */
    private float voltage = -1;

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    private int batteryPercent = -1;

    public void setState(int state) {
        this.state = state;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    @Override
    public String toString() {
        return "BatteryInfo(state=" + this.getState() + ", voltage=" + this.getVoltage() + ", batteryPercent=" + this.getBatteryPercent() + ")";
    }

    public int getState() {
        return this.state;
    }

    public float getVoltage() {
        return this.voltage;
    }

    public int getBatteryPercent() {
        return this.batteryPercent;
    }

    @Override
    public void decode(byte[] data) {
        try {
            // Any exception from a short frame is swallowed, and utc is still set below.
            if (data.length > 6) {
                state = data[6] & 0xff;
                short tempVoltage = DataUtils.toShort(new byte[]{data[7], data[8]});
                // The raw value is divided by 1000, so 3850 becomes 3.85 V.
                voltage = tempVoltage / 1000f;
            }
        } catch (Exception ignored) {

        }
        // Runs even when nothing was decoded, so the timestamp always reflects decode time.
        utc = (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 根据型号和版本把电池电压换算为电量百分比
     *
     * @param code    型号 (pn)
     * @param version 版本
     */
    public void decodeBatteryPercent(String code, String version) {
        // The 4.1 V and 3.6 V defaults apply to codes matching neither branch. The 407/410 test
        // comes first, so a code containing both "405" and "410" uses 3.0 V and 2.1 V.
        float highVoltage = 4.1f;
        float lowVoltage = 3.6f;   // 低电压值
        if (code.contains("407") || code.contains("410")) { // 血压机,血压料仓
            highVoltage = 3f;
            lowVoltage = 2.1f;
        } else if (code.contains("405")) {
            // Versions shorter than two characters keep the 3.6 V default.
            if (version.length() >= 2) {
                String sub = version.substring(1);
                // The version without its first character is compared with 59, as a number when it
                // is all digits and as a string otherwise. "V58"
                // gives "58", which is at most "59", so 3.64 is used.
                if (sub.matches("\\d+") ? new BigInteger(sub).compareTo(BigInteger.valueOf(59)) <= 0
                        : sub.compareTo("59") <= 0) {
                    lowVoltage = 3.64f;
                } else {
                    lowVoltage = 3.55f;
                }
            }
        }
        batteryPercent = calculateBatteryPercent(voltage, highVoltage, lowVoltage);
    }

    /**
     * 电池电压转百分比
     */
    private int calculateBatteryPercent(float voltage, float highVoltage, float lowVoltage) {
        int percent;
        // At or below low the result is 0, and at or above high it is 100. In between, the
        // fraction is rounded up: with 3.6 V to 4.1 V, a voltage of 3.601 gives 0.2 and ends up as
        // 1.
        if (voltage <= lowVoltage) {
            percent = 0;
        } else if (voltage < highVoltage) {
            percent = (int) Math.ceil((voltage - lowVoltage) / (highVoltage - lowVoltage) * 100);
        } else {
            percent = 100;
        }
        return percent;
    }

    @Override
    public List<BasicCommand> getCommand() {
        // Returns null because this type registers no command.
        return null;
    }

}
