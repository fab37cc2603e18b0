/*
 * Creates Peripheral objects for discovered or remembered devices by mapping a device's type to an
 * implementation class. Each create overload wraps its input in a DeviceInfo to learn the type,
 * looks up the class in peripheralTypes, and calls by reflection the constructor whose parameters
 * match that input. It then marks where the peripheral came from. An unmapped type returns null,
 * and so does a failed constructor lookup or invocation, which is logged.
 */
package com.calrovia.android.ble.core.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.calrovia.android.ble.core.a5.A5Peripheral;
import com.calrovia.android.ble.core.a6.A6Peripheral;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PeripheralFactory {


    /**
     * The map is public and concurrent, so entries can be added or replaced at runtime from other
     * threads. A registered class must declare public constructors matching the overloads it will
     * be created through, because getConstructor finds only public constructors.
     */
    public static Map<DeviceType, Class<? extends Peripheral>> peripheralTypes = new ConcurrentHashMap<DeviceType, Class<? extends Peripheral>>();

    static {
        peripheralTypes.put(DeviceType.FatScale, A6Peripheral.class);
        peripheralTypes.put(DeviceType.BloodPressure, A6Peripheral.class);
        peripheralTypes.put(DeviceType.Bracelet, A5Peripheral.class);
    }

    public static Peripheral create(ScanResult result) {
        DeviceInfo info = new DeviceInfo(result);
        Class<? extends Peripheral> clazz = peripheralTypes.get(info.getDeviceType());
        if (clazz == null) {
            return null;
        }

        Peripheral peripheral = null;
        try {
            peripheral = clazz.getConstructor(ScanResult.class).newInstance(result);
            // Peripherals created from a scan are marked SEARCH; the MAC-based overload below
            // marks its result INITIALIZED.
            peripheral.setDeviceSource(DeviceSource.SEARCH);
        } catch (Exception e) {
            Log.e(e,"getConstructor[ScanResult] OR create Instance ERROR");
        }
        return peripheral;
    }


    public static Peripheral create(String mac) {
        DeviceInfo info = new DeviceInfo(mac);
        Class<? extends Peripheral> clazz = peripheralTypes.get(info.getDeviceType());
        if (clazz == null) {
            return null;
        }

        Peripheral peripheral = null;
        try {
            peripheral = clazz.getConstructor(String.class).newInstance(mac);
            peripheral.setDeviceSource(DeviceSource.INITIALIZED);
        } catch (Exception e) {
            Log.e(e,"getConstructor[Mac] OR create Instance ERROR");
        }
        return peripheral;
    }

    public static Peripheral create(BluetoothDevice device, int rssi, byte[] scanRecord) {

        DeviceInfo info = new DeviceInfo(device, rssi, scanRecord);
        Class<? extends Peripheral> clazz = peripheralTypes.get(info.getDeviceType());
        if (clazz == null) {
            return null;
        }

        Peripheral peripheral = null;
        try {
            // The int.class parameter type matches a constructor taking a primitive int, not
            // Integer.
            peripheral = clazz.getConstructor(BluetoothDevice.class, int.class, byte[].class).newInstance(device, rssi, scanRecord);
            peripheral.setDeviceSource(DeviceSource.SEARCH);
        } catch (Exception e) {
            Log.e(e,"getConstructor[Mac] OR create Instance ERROR");
        }
        return peripheral;
    }
}
