/*
 * Matches a characteristic read from the device to the DeviceInfo field it fills. fromUuid finds
 * the constant by its UUID, and that constant's onRead turns the raw bytes into the field. The
 * text characteristics are stored as ASCII strings, the system id as hex, and the fcc8 value as a
 * BatteryInfo.
 */
package com.calrovia.android.ble.core.valueobject;

import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.utils.DataUtils;

import java.util.UUID;

/**
 * The readable characteristics of ServiceUuid.getReadCharacteristic and where each value goes in
 * DeviceInfo.
 */
public enum DeviceInfoUUID {
    MANUFACTURE_CHARACTERISTIC_UUID("00002a29-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            deviceInfo.setManufactureName(DataUtils.asciiCodeBytes2String(value));
        }
    },
    MODEL_CHARACTERISTIC_UUID("00002a24-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            deviceInfo.setModelNumber(DataUtils.asciiCodeBytes2String(value));
        }
    },
    HARDWARE_CHARACTERISTIC_UUID("00002a27-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            deviceInfo.setHardwareVersion(DataUtils.asciiCodeBytes2String(value));
        }
    },
    SOFTWARE_CHARACTERISTIC_UUID("00002a26-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            deviceInfo.setSoftwareVersion(DataUtils.asciiCodeBytes2String(value));
        }
    },
    SYSTEM_ID_CHARACTERISTIC_UUID("00002a23-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            // Kept as a hex string of the bytes, not decoded as ASCII text.
            deviceInfo.setManufactureId(DataUtils.byte2hexString(value));
        }
    },
    VOLTAGE_CHARACTERISTIC_UUID("0000fcc8-0000-1000-8000-00805f9b34fb") {
        @Override
        public void onRead(DeviceInfo deviceInfo, byte[] value) {
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.decode(value);
            // The percent needs both the model number and the software version, so it is worked
            // out only if both were read before this value. Otherwise the BatteryInfo is stored
            // with only what decode gave, so the order of reads decides whether a percent is
            // present.
            if (deviceInfo.getModelNumber() != null && deviceInfo.getSoftwareVersion() != null) {
                batteryInfo.decodeBatteryPercent(deviceInfo.getModelNumber(), deviceInfo.getSoftwareVersion());
            }
            deviceInfo.setBatteryInfo(batteryInfo);
        }
    };

    private final UUID uuid;

    DeviceInfoUUID(String uuid) {
        // Parsed once per constant when the enum loads; a malformed string here would make the
        // whole enum fail to initialize.
        this.uuid = UUID.fromString(uuid);
    }

    public abstract void onRead(DeviceInfo deviceInfo, byte[] value);

    /**
     * Null for a characteristic that holds no device information.
     */
    public static DeviceInfoUUID fromUuid(UUID uuid) {
        // Linear scan over the six constants; UUID.equals compares the 128-bit values, so the
        // letter case of the source strings does not matter.
        for (DeviceInfoUUID deviceInfoUUID : values()) {
            if (deviceInfoUUID.uuid.equals(uuid)) {
                return deviceInfoUUID;
            }
        }
        return null;
    }
}
