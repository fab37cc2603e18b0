/*
 * Sorts a connected device's GATT characteristics by what they support (read, write, notify or
 * indicate) and builds two work queues from the device type's UUID lists: characteristics to read
 * and characteristics to subscribe to. The constructor classifies the services once, and refresh
 * refills both queues from those sets. A read call starts at most one read or descriptor write;
 * once the read queue is empty it moves on to enable, so the caller advances the sequence by
 * calling again. read, enable, disable and removeWaitEnables all change the same waitForEnables
 * and waitingForReads lists.
 */
package com.calrovia.android.ble.core.valueobject;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.serializer.CharacteristicUuid;
import com.calrovia.android.ble.core.utils.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class BluetoothGattAttributes {

    /**
     * The standard Bluetooth Client Characteristic Configuration descriptor; writing its value
     * turns notifications or indications on or off at the peripheral.
     */
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * 设备的gatt实例
     */
    private BluetoothGatt bluetoothGatt;

    /**
     * 等待读取的特征值
     */
    private List<BluetoothGattCharacteristic> waitingForReads = new ArrayList<>();

    /**
     * 等待使能的特征值
     */
    private List<BluetoothGattCharacteristic> waitForEnables = new ArrayList<>();

    /**
     * 锁
     */
    private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * 服务list
     */
    private List<UUID> gattServices = new ArrayList<>();

    /**
     * 所有支持的read特征值
     */
    private Set<BluetoothGattCharacteristic> readCharacteristics = new HashSet<>();

    /**
     * 所有支持的write特征值
     */
    private Set<BluetoothGattCharacteristic> writeCharacteristics = new HashSet<>();

    /**
     * 所有支持的enabled特征值
     */
    private Set<BluetoothGattCharacteristic> enableCharacteristics = new HashSet<>();

    /**
     * 支持的enabled UUIDs,从DeviceType获取
     */
    private List<String> enableUUIDs;

    /**
     * 支持的read UUIDs,从DeviceType获取
     */
    private List<String> readUUIDs;

    /**
     * The order matters. The UUID lists and the classified sets must exist before refresh, because
     * refresh looks each UUID up in those sets. Only the constructor classifies services, so a
     * later refresh with another gatt still uses the characteristics found here.
     */
    public BluetoothGattAttributes(BluetoothGatt gatt, DeviceType deviceType) {
        enableUUIDs = deviceType.getEnableUUids();
        readUUIDs = deviceType.getReadUuids();
        classifyCharacteristics(gatt.getServices());
        refresh(gatt);
    }

    /**
     * Clears and rebuilds both queues in the order of readUUIDs and enableUUIDs, matching UUID
     * strings without regard to case and skipping UUIDs the device lacks. Example: readUUIDs ["A",
     * "B"] with only B readable gives the queue [B].
     */
    public void refresh(BluetoothGatt gatt) {
        this.bluetoothGatt = gatt;
        if (waitForEnables != null) {
            waitForEnables.clear();
        }
        if (waitingForReads != null) {
            waitingForReads.clear();
        }
        for (String uuid : readUUIDs) {
            Optional<BluetoothGattCharacteristic> optional = Stream
                    .of(readCharacteristics)
                    .filter(characteristic -> characteristic.getUuid().toString().equalsIgnoreCase(uuid))
                    .findFirst();
            // The sets can hold several characteristics with one UUID, for example from different
            // services; only the first match in HashSet iteration order is queued.
            if (optional != null && !optional.isEmpty()) {
                waitingForReads.add(optional.get());
            }
        }
        for (String uuid : enableUUIDs) {
            Optional<BluetoothGattCharacteristic> optional = Stream
                    .of(enableCharacteristics)
                    .filter(characteristic -> characteristic.getUuid().toString().equalsIgnoreCase(uuid))
                    .findFirst();
            if (optional != null && !optional.isEmpty()) {
                waitForEnables.add(optional.get());
            }
        }
    }

    /**
     * Records each service UUID once, even if the device lists the same service twice, and sorts
     * every characteristic of every service.
     */
    private void classifyCharacteristics(List<BluetoothGattService> list) {
        for (BluetoothGattService gattService : list) {
            if (!gattServices.contains(gattService.getUuid())) {
                gattServices.add(gattService.getUuid());
            }
            classifyCharacteristic(gattService);
        }
    }

    private void classifyCharacteristic(BluetoothGattService gattService) {
        List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
        for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
            // One characteristic can fall into several sets. For example, READ|NOTIFY with a
            // configuration descriptor goes into both readCharacteristics and
            // enableCharacteristics.
            int dd = gattCharacteristic.getProperties();
            if ((dd & BluetoothGattCharacteristic.PROPERTY_READ) != 0) {
                readCharacteristics.add(gattCharacteristic);
            }
            if ((dd & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0 ||
                    (dd & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0 ||
                    (dd & BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE) != 0) {
                writeCharacteristics.add(gattCharacteristic);
            }
            // Subscribing goes through a descriptor, so a characteristic with no descriptors
            // cannot join the enable set. Its read and write sorting above still applies.
            if (gattCharacteristic.getDescriptors() == null || gattCharacteristic.getDescriptors().size() == 0) {
                continue;
            }
            for (BluetoothGattDescriptor bluetoothGattDescriptor : gattCharacteristic.getDescriptors()) {
                if (bluetoothGattDescriptor.getUuid().equals(DESCRIPTOR_UUID) && isSupportEnableProperties(gattCharacteristic)) {
                    enableCharacteristics.add(gattCharacteristic);
                }
            }
        }
    }

    /**
     * 读取特征值
     */
    public void read() {
        // Each call takes one queued read; the caller calls again once that read completes. When
        // the queue is empty, the same call starts subscribing instead, so reads flow into enables
        // without a separate trigger.
        if (waitingForReads != null && !waitingForReads.isEmpty()) {
            BluetoothGattCharacteristic characteristic = waitingForReads.remove(0);
            bluetoothGatt.readCharacteristic(characteristic);
        } else {
            enable();
        }
    }

    /**
     * 监听特征值
     */
    public boolean enable() {
        // Returns false when nothing is left to subscribe to, which also ends a chain started by
        // read.
        if (waitForEnables == null || waitForEnables.isEmpty()) {
            Log.e("enable list is null");
            return false;
        }
        // A head marked for immediate enabling stays in the queue and leaves only through
        // removeWaitEnables. Until then, each enable call works on the same characteristic.
        BluetoothGattCharacteristic characteristic = waitForEnables.get(0);
        // A head that is not marked for immediate enabling is dropped and never subscribed to
        // here, and the next head is tried. Example: with the queue [X, Y] and X not immediate, X
        // is removed and Y is processed.
        if (!CharacteristicUuid.enableImmediate(characteristic.getUuid())) {
            waitForEnables.remove(0);
            return enable();
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(DESCRIPTOR_UUID);
        if (descriptor == null) {
            return enable();
        }
        Log.i("start enable characteristic " + characteristic.getUuid().toString());
        // The result is true only if both the local switch and the descriptor write succeed. The
        // &= operator does not short-circuit, so the write is tried even after the switch fails.
        boolean success = bluetoothGatt.setCharacteristicNotification(characteristic, true);
        // Indication wins when a characteristic supports both modes, because the descriptor holds
        // one value.
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        success &= bluetoothGatt.writeDescriptor(descriptor);
        return success;
    }

    /**
     * 取消监听特征值
     */
    public boolean disable() {
        // Walks the queue exactly as enable does and drops non-immediate heads too, so disabling
        // also shrinks the enable queue.
        if (waitForEnables == null || waitForEnables.isEmpty()) {
            Log.e("enable list is null");
            return false;
        }
        BluetoothGattCharacteristic characteristic = waitForEnables.get(0);
        if (!CharacteristicUuid.enableImmediate(characteristic.getUuid())) {
            waitForEnables.remove(0);
            return disable();
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(DESCRIPTOR_UUID);
        if (descriptor == null) {
            return disable();
        }
        Log.i("start enable characteristic " + characteristic.getUuid().toString());
        boolean success = bluetoothGatt.setCharacteristicNotification(characteristic, false);
        // Writes the disable value, which turns off notifications and indications alike.
        descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        success &= bluetoothGatt.writeDescriptor(descriptor);
        return success;
    }

    /**
     * 使能指定特征值
     */
    public void notify(BluetoothGattCharacteristic characteristic, boolean enable) {
        // Works on the given characteristic directly and leaves both queues alone. The
        // characteristic must have the configuration descriptor, otherwise descriptor is null and
        // setValue fails. The results of both GATT calls are ignored.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(DESCRIPTOR_UUID);
        bluetoothGatt.setCharacteristicNotification(characteristic, enable);
        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) == BluetoothGattCharacteristic.PROPERTY_INDICATE) {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * 从等待使能的列表中移除特征值
     */
    public void removeWaitEnables(BluetoothGattCharacteristic characteristic) {
        // List.remove(Object) removes only the first equal entry; a characteristic not in the
        // queue leaves it unchanged.
        this.waitForEnables.remove(characteristic);
    }

    /**
     * the property is supported if 'Notify' or 'Indicate' property is set.
     *
     * @param characteristic BluetoothGattCharacteristic
     * @return true if supported
     */
    private static boolean isSupportEnableProperties(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null) {
            return false;
        }

        int property = characteristic.getProperties();
        if (BluetoothGattCharacteristic.PROPERTY_INDICATE == (property & BluetoothGattCharacteristic.PROPERTY_INDICATE)) {
            return true;
        }

        if (BluetoothGattCharacteristic.PROPERTY_NOTIFY == (property & BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
            return true;
        }
        return false;
    }


    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public void setEnableCharacteristics(Set<BluetoothGattCharacteristic> enableCharacteristics) {
        this.enableCharacteristics = enableCharacteristics;
    }

    /**
     * Only takes effect at the next refresh, which rebuilds the queues from these lists.
     */
    public void setEnableUUIDs(List<String> enableUUIDs) {
        this.enableUUIDs = enableUUIDs;
    }

    public void setGattServices(List<UUID> gattServices) {
        this.gattServices = gattServices;
    }

    public void setReadCharacteristics(Set<BluetoothGattCharacteristic> readCharacteristics) {
        this.readCharacteristics = readCharacteristics;
    }

    public void setReadUUIDs(List<String> readUUIDs) {
        this.readUUIDs = readUUIDs;
    }

    public void setReadWriteLock(ReentrantReadWriteLock readWriteLock) {
        this.readWriteLock = readWriteLock;
    }

    /**
     * Keeps the caller's own list, so read, enable and disable later remove entries from that
     * list.
     */
    public void setWaitForEnables(List<BluetoothGattCharacteristic> waitForEnables) {
        this.waitForEnables = waitForEnables;
    }

    public void setWaitingForReads(List<BluetoothGattCharacteristic> waitingForReads) {
        this.waitingForReads = waitingForReads;
    }

    public void setWriteCharacteristics(Set<BluetoothGattCharacteristic> writeCharacteristics) {
        this.writeCharacteristics = writeCharacteristics;
    }

    /**
     * The getters return the live collections; editing the list returned here changes what read
     * issues next.
     */
    public List<BluetoothGattCharacteristic> getWaitingForReads() {
        return waitingForReads;
    }

    public Set<BluetoothGattCharacteristic> getWriteCharacteristics() {
        return writeCharacteristics;
    }

    public Set<BluetoothGattCharacteristic> getEnableCharacteristics() {
        return enableCharacteristics;
    }

    public List<String> getEnableUUIDs() {
        return enableUUIDs;
    }

    public List<String> getReadUUIDs() {
        return readUUIDs;
    }

    public List<BluetoothGattCharacteristic> getWaitForEnables() {
        return waitForEnables;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public ReentrantReadWriteLock getReadWriteLock() {
        return readWriteLock;
    }

    public List<UUID> getGattServices() {
        return gattServices;
    }

    public Set<BluetoothGattCharacteristic> getReadCharacteristics() {
        return readCharacteristics;
    }

    /**
     * Searches the set linearly and ignores case; it returns null when nothing matches. The read
     * and enable lookups below search their own sets the same way.
     */
    public BluetoothGattCharacteristic getWriteCharacteristicByUUid(String uuid) {
        return Stream
                .of(writeCharacteristics)
                .filter(characteristic -> characteristic.getUuid().toString().equalsIgnoreCase(uuid))
                .findFirst()
                .orElse(null);
    }

    public BluetoothGattCharacteristic getReadCharacteristicByUUid(String uuid) {
        return Stream
                .of(readCharacteristics)
                .filter(characteristic -> characteristic.getUuid().toString().equalsIgnoreCase(uuid))
                .findFirst()
                .orElse(null);
    }

    public BluetoothGattCharacteristic getEnableCharacteristicByUUid(String uuid) {
        return Stream
                .of(enableCharacteristics)
                .filter(characteristic -> characteristic.getUuid().toString().equalsIgnoreCase(uuid))
                .findFirst()
                .orElse(null);
    }
}
