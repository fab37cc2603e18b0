/*
 * Stores small values in one private SharedPreferences file: device authorization entries, per-MAC
 * device details, and a list of recent scan start times used to throttle scanning. Every read and
 * write goes through ApplicationContext.context, so it must be set before any call. Writes use
 * commit, which blocks until the value is stored and reports whether it succeeded.
 */
package com.calrovia.android.ble.core.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.serializer.ProtocolType;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import java.util.List;

public class PreferenceUtils {

    private static final long EXCESSIVE_SCANNING_PERIOD_MS = 30 * 1000; // 30s
    private static final int NUM_SCAN_DURATIONS_KEPT = 5;

    private PreferenceUtils() {
        // Throwing here blocks instantiation even through reflection, so the class can be used
        // only through its static methods.
        throw new AssertionError();
    }

    public static String PREFERENCE_NAME = "TrineaAndroidCommon";

    public static boolean putString(String key, String value) {
        SharedPreferences settings = ApplicationContext.context.getSharedPreferences(
                PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences settings = ApplicationContext.context.getSharedPreferences(
                PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(key, value);
        return editor.commit();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultText) {
        SharedPreferences pref = ApplicationContext.context.getSharedPreferences(PREFERENCE_NAME,
                0);
        return pref.getString(key, defaultText);
    }


    public static int getInt(String key) {
        // This overload returns -1 when the key is absent.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences pref = ApplicationContext.context.getSharedPreferences(PREFERENCE_NAME,
                0);
        return pref.getInt(key, defaultValue);
    }




    /**
     * 检查设备是否已经授权允许连接
     */
    public static boolean authedDevice(String address) {

        String tempAddress = getString("ACL_DEVICE");
        if (TextUtils.isEmpty(tempAddress)) {
            return false;
        }

        // Addresses are stored concatenated without separators, so this is a substring test over
        // the whole stored string.
        return tempAddress.contains(address);
    }

    public static void addAuthDevice(String address) {
        String allAddress = getString("ACL_DEVICE", "");
        allAddress = allAddress.concat(address);
        putString("ACL_DEVICE", allAddress);
    }

    public static long scanDelay() {
        // The stored value is a comma-separated list of millisecond timestamps for scans already
        // granted or scheduled.
        String scanCtrStr = getString(SCAN_CONTROL);
        if (TextUtils.isEmpty(scanCtrStr)) {
            putString(SCAN_CONTROL, String.valueOf(System.currentTimeMillis()));
            return 0;
        }

        long now = System.currentTimeMillis();

        // 过滤旧标记
        List<Long> waitList = Stream.of(scanCtrStr.split(","))
                .map(s -> Long.parseLong(s))
                .filter(timestamp -> now - timestamp < EXCESSIVE_SCANNING_PERIOD_MS)
                .toList();

        // Up to five scans may start within any 30-second window without waiting.
        if (waitList.size() < NUM_SCAN_DURATIONS_KEPT) {
            waitList.add(now);
            putString(SCAN_CONTROL, TextUtils.join(",", waitList));
            return 0;
        }

        // For example, if starts were stored 25, 20, 15, 10 and 5 seconds ago, all five are in the
        // window. nextTime is now minus the oldest of the last five, i.e. 25000, so delay = 30000
        // − 25000 + 100 = 5100 ms.
        long nextTime = now - waitList.get(waitList.size() - NUM_SCAN_DURATIONS_KEPT);
        long delay = EXCESSIVE_SCANNING_PERIOD_MS - nextTime + 100;
        // The scheduled start time is stored rather than now, so later calls count it; since it
        // lies in the future, it also passes the window filter.
        waitList.add(now + delay);
        putString(SCAN_CONTROL, TextUtils.join(",", waitList));

        return delay;
    }

    public static void cacheDeviceInfo(String mac, DeviceInfo deviceInfo) {
        putString("deviceName_" + mac, deviceInfo.getDeviceName());
        putString("protocolType_" + mac, deviceInfo.getProtocolType().name());
        putString("deviceType_" + mac, deviceInfo.getDeviceType().name());
        // The device ID is optional, while the name, protocol and type are written
        // unconditionally.
        if (deviceInfo.getDeviceId() != null) {
            putString("deviceId_" + mac, deviceInfo.getDeviceId());
        }
    }

    public static String getDeviceName(String mac) {
        return getString("deviceName_" + mac);
    }

    public static String getDeviceId(String mac) {
        return getString("deviceId_" + mac);
    }

    public static ProtocolType getProtocolType(String mac) {
        String type = getString("protocolType_" + mac, ProtocolType.UNKNOWN.name());
        // Enum.valueOf throws IllegalArgumentException if the stored text is not a ProtocolType
        // name.
        return ProtocolType.valueOf(type);
    }

    public static DeviceType getDeviceType(String mac) {
        String type = getString("deviceType_" + mac, ProtocolType.UNKNOWN.name());
        return DeviceType.valueOf(type);
    }

    public static void clearDeviceName(List<String> deviceId) {
        if ((deviceId == null) || (deviceId.size() == 0)) {
            return;
        }

        for (String mac : deviceId) {
            // Putting null through SharedPreferences.Editor removes the key, so getDeviceName then
            // returns null.
            putString("deviceName_" + mac, null);
        }
    }

    /**
     * This is the key under which scanDelay keeps its timestamp list.
     */
    private final static String SCAN_CONTROL = "scan_control";
}
