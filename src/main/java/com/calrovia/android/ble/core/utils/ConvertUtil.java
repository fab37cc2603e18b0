package com.calrovia.android.ble.core.utils;

public class ConvertUtil {

    /**
     * The serial number printed on a device: its hexadecimal device id as a 16-digit decimal
     * number, e.g. "0000000000ff" gives "0000000000000255". Null or an id that is not hex gives
     * null.
     */
    public static String converDeviceIdToDeviceSNFor16Digits(String deviceId) {
        if (deviceId == null || deviceId.isEmpty()) {
            return null;
        }
        try {
            return String.format("%016d", Long.parseLong(deviceId, 16));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
