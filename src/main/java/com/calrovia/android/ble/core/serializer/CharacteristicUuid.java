/*
 * Names the GATT characteristic UUIDs used by the supported device protocols, all on the Bluetooth
 * base UUID, and decides which ones get notifications enabled right away. enableImmediate reads
 * each constant's current uuid, so values changed through setUuid change its answer.
 */
package com.calrovia.android.ble.core.serializer;

import java.util.UUID;

/**
 * 特征值 UUID
 */
public enum CharacteristicUuid {
    // for A6
    DEVICE_A6_WRITE_ACK_UUID(UUID.fromString("0000A622-0000-1000-8000-00805f9b34fb")),
    /**
     * UUID.fromString parses hex without regard to case, so mixed-case literals compare by value,
     * not by spelling.
     */
    DEVICE_A6_REPLY_ACK_UUID(UUID.fromString("0000A625-0000-1000-8000-00805f9b34fb")),
    DEVICE_A6_WRITE_DATA_UUID(UUID.fromString("0000A624-0000-1000-8000-00805f9b34fb")),

    //for A5
    PEDOMETER_A5_WRITE_CHARACTERISTIC_UUID(UUID.fromString("0000A502-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID(UUID.fromString("0000A501-0000-1000-8000-00805f9b34fb")),
    STANDARD_HEART_RATE_MEASUREMENT_UUID(UUID.fromString("00002A37-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_PRODUCT_TESTING_UUID(UUID.fromString("00004a02-0000-1000-8000-00805f9b34fb")),

    PEDOMETER_A5_504(UUID.fromString("0000a504-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_505(UUID.fromString("0000a505-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_506(UUID.fromString("0000a506-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_507(UUID.fromString("0000a508-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_A5_508(UUID.fromString("0000a507-0000-1000-8000-00805f9b34fb")),

    PEDOMETER_A5_OTA_UUID(UUID.fromString("0000a701-0000-1000-8000-00805f9b34fb")),

    CHARACTERISTIC_TX_UUID(UUID.fromString("0000BBB0-0000-1000-8000-00805F9B34FB")),

    CHARACTERISTIC_RX_UUID(UUID.fromString("0000BBB1-0000-1000-8000-00805F9B34FB")),

    PEDOMETER_ANCS_WRITE_CHARACTERISTIC_UUID(UUID.fromString("0000fcc6-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_ANCS_READ_CHARACTERISTIC_UUID(UUID.fromString("0000fcc8-0000-1000-8000-00805f9b34fb")),
    PEDOMETER_ANCS_NOTIFY_CHARACTERISTIC_UUID(UUID.fromString("0000fcc8-0000-1000-8000-00805f9b34fb")),

    DEVICE_ALICE_WRITE_DATA_UUID(UUID.fromString("0000AC31-0000-1000-8000-00805F9B34FB")),
    DEVICE_ALICE_OTHER_UUID(UUID.fromString("00002760-0000-1000-8000-00805F9B34FB")),
    DEVICE_ALICE_OTA_UUID((UUID.fromString("0000A701-0000-1000-8000-00805F9B34FB")));

    /**
     * Mutable: setUuid changes the value this enum constant holds for every caller in the process.
     */
    private UUID uuid;

    CharacteristicUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * 是否需要立即使能通知
     */
    public static boolean enableImmediate(UUID uuid) {
        // Only the ten listed characteristics return false; any other UUID, including null and
        // UUIDs not declared here, returns true. Heart rate, product testing, OTA, the a504 to
        // a508 group and the other Alice characteristic are thus not enabled immediately.
        return !STANDARD_HEART_RATE_MEASUREMENT_UUID.getUuid().equals(uuid)
                && ! PEDOMETER_A5_PRODUCT_TESTING_UUID.getUuid().equals(uuid)
                && ! PEDOMETER_A5_OTA_UUID.getUuid().equals(uuid)
                && !PEDOMETER_A5_504.getUuid().equals(uuid)
                && ! PEDOMETER_A5_505.getUuid().equals(uuid)
                && !PEDOMETER_A5_506.getUuid().equals(uuid)
                && !PEDOMETER_A5_507.getUuid().equals(uuid)
                && !DEVICE_ALICE_OTHER_UUID.getUuid().equals(uuid)
                && !DEVICE_ALICE_OTA_UUID.getUuid().equals(uuid)
                && !PEDOMETER_A5_508.getUuid().equals(uuid);
    }
}
