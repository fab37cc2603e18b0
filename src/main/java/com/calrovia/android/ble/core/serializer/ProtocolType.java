/*
 * Maps GATT service UUIDs to the device protocol they imply and, for each protocol, gives the
 * main, ANCS and Wi-Fi service for a device type. Detection walks the offered services and returns
 * the first protocol whose service list holds one of them; the per-type getters return null unless
 * a constant overrides them.
 */
package com.calrovia.android.ble.core.serializer;

import com.calrovia.android.ble.core.application.model.enums.DeviceType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public enum ProtocolType {

    /**
     * Its empty list never matches in getProtocolByService, so it serves only as the fallback.
     */
    UNKNOWN(Collections.emptyList()),


    A5(Arrays.asList(ServiceUuid.PEDOMETER_SERVICE_UUID_A5)) {
        // a5计步协议消息服务
        @Override
        public ServiceUuid getServiceUUID(DeviceType type) {
            return ServiceUuid.PEDOMETER_SERVICE_UUID_A5;
        }

        @Override
        public ServiceUuid getAncsServiceUUID(DeviceType type) {
            return ServiceUuid.PEDOMETER_ANCS_SERVICE_UUID;
        }
    },
    // 体脂、血压使用
    A6(Arrays.asList(ServiceUuid.DEVICE_SERVICE_UUID_A6, ServiceUuid.DEVICE_A6_SERVICE_UUID_BP)) {
        @Override
        public ServiceUuid getServiceUUID(DeviceType type) {
            // FatScale and BloodPressure get separate services; other device types fall through to
            // the base method and get null.
            switch (type) {
                case FatScale:
                    return ServiceUuid.DEVICE_SERVICE_UUID_A6;
                case BloodPressure:
                    return ServiceUuid.DEVICE_A6_SERVICE_UUID_BP;
            }
            return super.getServiceUUID(type);
        }

        @Override
        public ServiceUuid getAncsServiceUUID(DeviceType type) {
            return super.getAncsServiceUUID(type);
        }

        @Override
        public ServiceUuid getBleWifiServiceUUID(DeviceType type) {
            return ServiceUuid.DEVICE_WIFI_SERVICE_UUID;
        }
    },

    Alice(Arrays.asList(ServiceUuid.DEVICE_SERVICE_UUID_ALICE)) {
        @Override
        public ServiceUuid getServiceUUID(DeviceType type) {
            return ServiceUuid.DEVICE_SERVICE_UUID_ALICE;
        }
    },
    ;

    private List<ServiceUuid> deviceGattServiceUUIDList;


    ProtocolType(List<ServiceUuid> deviceGattServiceUUIDList) {
        this.deviceGattServiceUUIDList = deviceGattServiceUUIDList;
    }

    /**
     * The first non-UNKNOWN match wins, in list order: for an unrecognised UUID followed by the
     * blood pressure service, the second entry yields A6. Null entries are skipped.
     */
    public static ProtocolType getProtocolTypeByServices(List<UUID> uuidList) {
        if (uuidList == null || uuidList.size() == 0) {
            return UNKNOWN;
        }
        for (UUID uuid : uuidList) {
            if (uuid != null) {
                ProtocolType type = getProtocolByService(uuid);
                if (type != UNKNOWN) return type;
            }
        }
        return UNKNOWN;
    }

    public static ProtocolType getProtocolByService(UUID serviceUUID) {
        if (serviceUUID == null) {
            return UNKNOWN;
        }
        // When ServiceUuid does not recognise the UUID, the lookup ends as UNKNOWN.
        ServiceUuid serviceType = ServiceUuid.fromUuid(serviceUUID);
        if (serviceType == null) {
            return UNKNOWN;
        }

        // Constants are scanned in declaration order, so if two listed the same service the
        // earlier one would win.
        for (ProtocolType protocolType : ProtocolType.values()) {
            if (protocolType.deviceGattServiceUUIDList.contains(serviceType)) {
                return protocolType;
            }
        }

        return UNKNOWN;
    }

    public ServiceUuid getServiceUUID(DeviceType type) {
        return null;
    }

    public ServiceUuid getAncsServiceUUID(DeviceType type) {
        return null;
    }

    // 协议对应不同的 wifi 服务
    public ServiceUuid getBleWifiServiceUUID(DeviceType type) {
        return null;
    }

}
