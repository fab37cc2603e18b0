/*
 * Maps each GATT service UUID this code handles to the characteristic UUID strings used on it: the
 * write target, the write-without-response target, an extra write target, the characteristics to
 * enable and those to read. Each constant overrides only the accessors that differ, and the rest
 * fall back to the base defaults of null, an empty list or a shared read list. fromUuid turns a
 * discovered service UUID back into its constant.
 */
package com.calrovia.android.ble.core.serializer;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public enum ServiceUuid {
    /**
     * The only constant that overrides getOtherWriteCharacteristic, and its enable list holds one
     * more entry than DEVICE_A6_SERVICE_UUID_BP's.
     */
    DEVICE_SERVICE_UUID_A6(UUID.fromString("0000A602-0000-1000-8000-00805f9b34fb")) {
        @Override
        public String getWriteCharacteristic() {
            return "0000A624-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public String getWriteNoResponseCharacteristic() {
            return "0000A622-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public String getOtherWriteCharacteristic() {
            return "0000BBB0-0000-1000-8000-00805F9B34FB";
        }

        @Override
        public List<String> getEnableCharacteristic() {
            return Lists.newArrayList(
                    "0000BBB1-0000-1000-8000-00805F9B34FB",
                    "0000A625-0000-1000-8000-00805f9b34fb",
                    "0000a620-0000-1000-8000-00805f9b34fb",
                    "0000a621-0000-1000-8000-00805f9b34fb"
            );
        }

    },

    /**
     * Shares its write and write-without-response strings with DEVICE_SERVICE_UUID_A6, so the two
     * constants differ mainly by service UUID.
     */
    DEVICE_A6_SERVICE_UUID_BP(UUID.fromString("0000A610-0000-1000-8000-00805f9b34fb")) {
        @Override
        public String getWriteCharacteristic() {
            return "0000A624-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public String getWriteNoResponseCharacteristic() {
            return "0000A622-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public List<String> getEnableCharacteristic() {
            return Lists.newArrayList(
                    "0000A625-0000-1000-8000-00805f9b34fb",
                    "0000a620-0000-1000-8000-00805f9b34fb",
                    "0000a621-0000-1000-8000-00805f9b34fb"
            );
        }

    },

    PEDOMETER_SERVICE_UUID_A5(UUID.fromString("0000A500-0000-1000-8000-00805f9b34fb")) {
        @Override
        public String getWriteCharacteristic() {
            return "0000A502-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public String getWriteNoResponseCharacteristic() {
            // Delegating to the base keeps the result null, so this service has no
            // write-without-response characteristic.
            return super.getWriteNoResponseCharacteristic();
        }

        @Override
        public List<String> getEnableCharacteristic() {
            return Lists.newArrayList("0000fcc7-0000-1000-8000-00805f9b34fb",
                    "0000A503-0000-1000-8000-00805f9b34fb",
                    "0000A501-0000-1000-8000-00805f9b34fb"
            );
        }
    },

    PEDOMETER_ANCS_SERVICE_UUID(UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb")) {
        @Override
        public String getWriteCharacteristic() {
            return "0000fcc6-0000-1000-8000-00805f9b34fb";
        }

        @Override
        public List<String> getReadCharacteristic() {
            return Lists.newArrayList("0000fcc8-0000-1000-8000-00805f9b34fb");
        }
    },

    DEVICE_WIFI_SERVICE_UUID(UUID.fromString("0000AAAA-0000-1000-8000-00805F9B34FB")) {
        @Override
        public String getWriteCharacteristic() {
            return "0000BBB0-0000-1000-8000-00805F9B34FB";
        }

    },

    /**
     * Has no body, so every accessor returns the base default: null write targets, an empty enable
     * list and the six-entry read list.
     */
    PEDOMETER_REALTIME_HR(UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")),

    DEVICE_SERVICE_UUID_ALICE(UUID.fromString("0000AC00-0000-1000-8000-00805F9B34FB")) {
        @Override
        public String getWriteCharacteristic() {
            // UUID.toString yields lowercase hex, unlike the mixed-case literals elsewhere in this
            // enum, so compare these values after parsing rather than as strings.
            return CharacteristicUuid.DEVICE_ALICE_WRITE_DATA_UUID.getUuid().toString();
        }
    },


    ;


    /**
     * Not final and exposed through setUuid; enum constants are process-wide singletons, so
     * changing it changes what fromUuid matches everywhere.
     */
    private UUID uuid;

    ServiceUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String getWriteCharacteristic() {
        return null;
    }

    public String getWriteNoResponseCharacteristic() {
        return null;
    }

    /**
     * Collections.emptyList is immutable, while the overriding constants build a new mutable
     * ArrayList on each call, so callers should not add to the result.
     */
    public List<String> getEnableCharacteristic() {
        return Collections.emptyList();
    }


    /**
     * Used by every constant except PEDOMETER_ANCS_SERVICE_UUID, which returns a single entry
     * instead.
     */
    public List<String> getReadCharacteristic() {
        return Lists.newArrayList(
                "00002a29-0000-1000-8000-00805f9b34fb",
                "00002a24-0000-1000-8000-00805f9b34fb",
                "00002a27-0000-1000-8000-00805f9b34fb",
                "00002a26-0000-1000-8000-00805f9b34fb",
                "00002a23-0000-1000-8000-00805f9b34fb",
                "0000fcc8-0000-1000-8000-00805f9b34fb"
        );
    }

    /**
     * Scans values() in order and compares with UUID.equals, which compares the parsed 128-bit
     * value, so letter case in the literals does not matter: "0000a500-…" finds
     * PEDOMETER_SERVICE_UUID_A5. Returns null for a null argument or an unknown service.
     */
    public static ServiceUuid fromUuid(UUID uuid) {
        if (uuid != null) {
            for (ServiceUuid s : ServiceUuid.values()) {
                if (s.uuid.equals(uuid)) {
                    return s;
                }
            }
        }

        return null;

    }

    /**
     * Returns null for every constant except DEVICE_SERVICE_UUID_A6.
     */
    public String getOtherWriteCharacteristic(){return null;}
}
