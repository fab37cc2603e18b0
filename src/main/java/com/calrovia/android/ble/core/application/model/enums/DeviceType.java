/*
 * Maps BLE peripherals to device kinds and resolves the GATT characteristics each kind uses. A
 * kind is found either by its two-character id or by matching service UUIDs against each kind's
 * ServiceUuid. The resolved kind then looks up characteristics on the Peripheral's discovered GATT
 * attributes, using UUIDs held by that ServiceUuid.
 */
package com.calrovia.android.ble.core.application.model.enums;

import android.bluetooth.BluetoothGattCharacteristic;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.ServiceUuid;

import java.util.List;
import java.util.UUID;

/**
 * 设备类型枚举
 */
public enum DeviceType {


    /**
     * 运动手环
     */
    Bracelet( "04", ServiceUuid.PEDOMETER_SERVICE_UUID_A5 ),
    /**
     * 体脂称
     */
    FatScale( "02", ServiceUuid.DEVICE_SERVICE_UUID_A6 ),
    /**
     * 血压计
     */
    BloodPressure( "08", ServiceUuid.DEVICE_A6_SERVICE_UUID_BP ),

    /**
     * 未知设备
     */
    UNKNOWN( "00", null );

    /**
     * Two-character code that fromId compares with equals, so the text must match exactly.
     */
    private String id;
    private ServiceUuid serviceUuid;

    DeviceType( String id, ServiceUuid serviceUuid ) {
        this.id = id;
        this.serviceUuid = serviceUuid;
    }

    public String getId() {
        return id;
    }


    /**
     * Returns the first constant whose id equals the argument, or null (not UNKNOWN) when none
     * matches, including for a null argument; "00" yields UNKNOWN.
     */
    public static DeviceType fromId( String id ) {
        Optional<DeviceType> first = Stream.of( DeviceType.values() )
                .filter( obj -> ( obj.id.equals( id ) ) )
                .findFirst();
        return first.orElse( null );
    }

    /**
     * Returns the kind of the first service, in list order, that resolves to something other than
     * UNKNOWN; null entries are skipped, and a null or empty list gives UNKNOWN.
     */
    public static DeviceType fromServices( List<UUID> services ) {
        if ( services == null || services.size() == 0 ) {
            return UNKNOWN;
        }
        for ( UUID service : services ) {
            if ( service == null ) {
                continue;
            }
            DeviceType deviceType = fromService( service );
            if ( deviceType != UNKNOWN ) {
                return deviceType;
            }
        }
        return UNKNOWN;
    }

    public static DeviceType fromService( UUID service ) {
        if ( service == null ) {
            return UNKNOWN;
        }
        // A UUID with no ServiceUuid counterpart ends here as UNKNOWN.
        final ServiceUuid serviceUuid = ServiceUuid.fromUuid( service );
        if ( serviceUuid == null ) {
            return UNKNOWN;
        }

        // UNKNOWN holds a null ServiceUuid, so equals never selects it here; it is reached only as
        // the fallback below.
        for ( DeviceType deviceType : DeviceType.values() ) {
            if ( serviceUuid.equals( deviceType.serviceUuid ) ) {
                return deviceType;
            } else {
                continue;
            }
        }
        return UNKNOWN;
    }


    public BluetoothGattCharacteristic getWriteCharacteristicUuid( Peripheral peripheral ) {
        return peripheral.getBluetoothGattAttributes()
                .getWriteCharacteristicByUUid(
                        this.serviceUuid.getWriteCharacteristic() );

    }

    /**
     * Looks up the write-without-response characteristic of this kind's service, using the same
     * write-characteristic lookup as getWriteCharacteristicUuid.
     */
    public BluetoothGattCharacteristic getAckUuid( Peripheral peripheral ) {
        return peripheral.getBluetoothGattAttributes()
                .getWriteCharacteristicByUUid(
                        this.serviceUuid.getWriteNoResponseCharacteristic() );
    }

    public List<String> getEnableUUids() {
        return this.serviceUuid.getEnableCharacteristic();
    }

    public List<String> getReadUuids() {
        return this.serviceUuid.getReadCharacteristic();
    }

    public BluetoothGattCharacteristic getOtherWriteCharacteristic( Peripheral peripheral ) {
        return peripheral.getBluetoothGattAttributes()
                .getWriteCharacteristicByUUid(
                        this.serviceUuid.getOtherWriteCharacteristic() );

    }

    /**
     * Uses the fixed ANCS service's write characteristic, whichever kind this is.
     */
    public BluetoothGattCharacteristic getANCSWriteCharacteristic( Peripheral peripheral ) {
        return peripheral.getBluetoothGattAttributes().getWriteCharacteristicByUUid(ServiceUuid.PEDOMETER_ANCS_SERVICE_UUID.getWriteCharacteristic() );
    }
}
