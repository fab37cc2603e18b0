/*
 * Represents one BLE peripheral as a GATT callback and drives its whole link life cycle:
 * connecting, timed retries, service discovery, reading device-info characteristics, enabling
 * notifications, and passing incoming data to a link-layer object of type S. connect() opens the
 * GATT link either with Android auto-connect, retried every 3 s, or with a direct attempt guarded
 * by a timeout. The framework then calls back into onConnectionStateChange, onServicesDiscovered,
 * onCharacteristicRead and onDescriptorWrite, which step through BluetoothGattAttributes one read
 * or enable at a time. Failures route through reConnect(), and disconnect() sets userDisconnect so
 * that later retries stop. Every state change goes through updateConnectStatus, which notifies the
 * registered receiver.
 */
package com.calrovia.android.ble.core.aggregate;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanResult;
import android.os.Build;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.BleBroadcastReceiver;
import com.calrovia.android.ble.core.BluetoothClient;
import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.application.BindReceiver;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.enums.AuthorizationResult;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.DeviceSource;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.listener.InnerConnectionStatusReceiver;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.protocol.LLayer;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PreferenceUtils;
import com.calrovia.android.ble.core.validation.DeviceAuthorizationValidation;
import com.calrovia.android.ble.core.valueobject.BluetoothGattAttributes;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;
import com.calrovia.android.ble.core.valueobject.DeviceInfoUUID;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * S is the link-layer protocol object that receives raw characteristic values and queue-clear and
 * write-done signals from the GATT callbacks below.
 */
public abstract class Peripheral<S extends LLayer> extends BluetoothGattCallback {
    /**
     * Direct-connect timeout in milliseconds for most device types; if the state is still
     * CONNECTING when it expires, reConnect() runs.
     */
    private static final int TIME_OUT = 8000;
    /**
     * Longer direct-connect timeout used only when the device type is BloodPressure.
     */
    private static final int BP_TIME_OUT = 28000;
    /**
     * The device MAC address for the scan-based constructors, or the caller's id string for the
     * id-only constructor; it is used as the key for receivers and the preference cache.
     */
    private String id;
    /**
     * Several checks compare ordinals, so the order in which ConnectionState declares its
     * constants controls which states allow connect() or trigger gatt.disconnect().
     */
    protected ConnectionState connectionState = ConnectionState.CONNECTION_UNINITIALIZED;
    protected DeviceInfo deviceInfo;
    protected BluetoothGatt bluetoothGatt;
    protected BluetoothGattAttributes bluetoothGattAttributes;
    protected boolean isBinding;
    /**
     * Nothing in this class assigns lLayer, yet the callbacks call it without a null check, so it
     * must be set before the first GATT callback arrives.
     */
    protected S lLayer;
    private BindReceiver bindReceiver;
    private InnerConnectionStatusReceiver connectionStatusReceivers;
    /**
     * Pending direct-connect timeout; it is disposed when any connection callback arrives or when
     * disconnect() runs.
     */
    private Disposable timeout;
    private Consumer<AbstractMeasureData> consumer;
    /**
     * Repeating auto-connect attempts; they keep running until the first onConnectionStateChange
     * or disconnect() disposes them.
     */
    private Disposable intervalConnectDisposable;
    /**
     * Delayed discoverServices() call; discoverService(int, boolean) checks it to avoid scheduling
     * twice.
     */
    private Disposable discoverServiceDisposable;
    private Disposable reconnectDisposable;
    protected BluetoothDevice bluetoothDevice;
    private DeviceSource deviceSource = DeviceSource.INITIALIZED;
    /**
     * Its parity picks the strategy in isAllowAutoConnect. In this class only the direct branch of
     * connect() increments it, and a status 133 resets it to zero.
     */
    protected int connectTimes = 0;
    private boolean serviceDiscovered = false;
    /**
     * Once true, connect() and reConnect() return early; nothing in this class sets it back to
     * false.
     */
    protected boolean userDisconnect;

    public Peripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.id = device.getAddress();
        this.bluetoothDevice = device;
        this.deviceInfo = new DeviceInfo(device, rssi, scanRecord);
    }

    public Peripheral(ScanResult scanResult) {
        this.id = scanResult.getDevice().getAddress();
        this.bluetoothDevice = scanResult.getDevice();
        this.deviceInfo = new DeviceInfo(scanResult);
    }

    /**
     * Leaves bluetoothDevice null, so setBluetoothDevice must be called before connect() or
     * isAllowAutoConnect() are used.
     */
    public Peripheral(String deviceId) {
        this.id = deviceId;
        this.deviceInfo = new DeviceInfo(deviceId);
    }

    /**
     * Acts only while Bluetooth is on and the state is at or before CONNECTING, so a peripheral
     * already past CONNECTING is left alone. A peripheral that is still CONNECTING can re-enter
     * and start a new attempt.
     */
    public void connect() {
        if (BluetoothClient.getClient().isBluetoothEnabled() && connectionState.ordinal() <= ConnectionState.CONNECTING.ordinal()) {// 状态小于连接中才处理
            Log.i("进入连接流程");
            if (userDisconnect) {
                return;
            }
            updateConnectStatus(ConnectionState.CONNECTING);
            if (isAllowAutoConnect()) {// 使用自动连接
                Log.i("使用自动连接流程");
                Log.i(id + " - use auto connect");
                // Cancels any earlier auto-connect loop so that two loops never create competing
                // GATT objects.
                if (intervalConnectDisposable != null && !intervalConnectDisposable.isDisposed()) {
                    intervalConnectDisposable.dispose();
                }
                // Fires immediately and then every 3000 ms. Each tick closes the previous
                // BluetoothGatt and opens a new auto-connect one while the state is at or before
                // CONNECT_GATT.
                intervalConnectDisposable = Observable.interval(0, 3000, TimeUnit.MILLISECONDS).subscribe(time -> {
                    if (connectionState.ordinal() <= ConnectionState.CONNECT_GATT.ordinal() && !userDisconnect) {
                        Log.i(id + " - interval auto connect");
                        try {
                            if (bluetoothGatt != null) {// 将之前的释放掉
                                bluetoothGatt.close();
                            }
                            bluetoothGatt = bluetoothDevice.connectGatt(ApplicationContext.context, true, this, BluetoothDevice.TRANSPORT_LE);
                            bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        } catch (Exception e) {
                            Log.i(e.getMessage());
                            bluetoothGatt = null;
                        }
                    }
                });
            } else {
                Log.i(id + " - can not use auto connect");
                // Incrementing makes the count odd. With a known device type, the next
                // isAllowAutoConnect() then returns false, so a following reConnect() re-adds the
                // id to the broadcast receiver instead of calling connect() directly.
                connectTimes += 1;
                if (bluetoothGatt != null) {// 将之前的释放掉
                    bluetoothGatt.close();
                }
                bluetoothGatt = bluetoothDevice.connectGatt(ApplicationContext.context, false, this, BluetoothDevice.TRANSPORT_LE);
                // For example, a BloodPressure device waits 28000 ms before a timeout reconnect,
                // and any other type waits 8000 ms.
                long timeOut = TIME_OUT;
                if (deviceInfo.getDeviceType() == DeviceType.BloodPressure) {
                    timeOut = BP_TIME_OUT;
                }
                if (timeout != null && !timeout.isDisposed()) {
                    timeout.dispose();
                }
                timeout = Observable.timer(timeOut, TimeUnit.MILLISECONDS).subscribe(time -> {
                    if (connectionState == ConnectionState.CONNECTING) {
                        reConnect();
                    }
                });
            }
        }
    }

    /**
     * When the link is past CONNECTING, only gatt.disconnect() is called and the state is left as
     * is. The later STATE_DISCONNECTED callback then reaches reConnect(), which sees
     * userDisconnect and closes the GATT object.
     */
    public void disconnect() {
        userDisconnect = true;
        try {
            if (timeout != null && !timeout.isDisposed()) {
                timeout.dispose();
            }
            if (discoverServiceDisposable != null && !discoverServiceDisposable.isDisposed()) {
                discoverServiceDisposable.dispose();
            }
            if (intervalConnectDisposable != null && !intervalConnectDisposable.isDisposed()) {
                intervalConnectDisposable.dispose();
            }
            if (bluetoothGatt != null) {
                if (connectionState.ordinal() > ConnectionState.CONNECTING.ordinal()) {
                    Log.i("disconnect gatt");
                    bluetoothGatt.disconnect();
                    return;
                } else {
                    bluetoothGatt.close();
                }
            }
        } catch (Exception exception) {
            Log.e(exception.getMessage());
        }
        updateConnectStatus(ConnectionState.DISCONNECTED);
    }

    /**
     * A null consumer drops the data. An exception thrown by the consumer is logged and does not
     * reach the link layer that called this method.
     */
    public void notifyMeasureData(AbstractMeasureData data) {
        if (consumer != null) {
            try {
                consumer.accept(data);
            } catch (Exception e) {
                Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            }
        }
    }

    /**
     * For example, connectTimes 0 with a LE or dual device gives true, while connectTimes 1, or
     * any count with DEVICE_TYPE_UNKNOWN, gives false and forces a direct connect.
     */
    public boolean isAllowAutoConnect()// 是否允许使用自动连接
    {
        return connectTimes % 2 == 0 && bluetoothDevice.getType() != BluetoothDevice.DEVICE_TYPE_UNKNOWN;
    }

    /**
     * 连接状态发生变化时
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // Any callback ends the current attempt, so both the direct timeout and the auto-connect
        // loop are stopped before the new state is handled.
        if (timeout != null && !timeout.isDisposed()) {
            timeout.dispose();
        }
        if (intervalConnectDisposable != null && !intervalConnectDisposable.isDisposed()) {
            intervalConnectDisposable.dispose();
        }
        Log.i("onConnectionStateChange: " + id + " status: " + status + " newState: " + newState);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            switch (newState) {
                // newState uses BluetoothProfile values: 0 disconnected, 1 connecting, 2
                // connected, 3 disconnecting.
                case 0:// 连接断开
                    updateConnectStatus(ConnectionState.DISCONNECTED);
                    Log.i("peripheral is STATE_DISCONNECTED");
                    // Pending link-layer frames are dropped before reConnect(), which either
                    // starts a new attempt or, after a user disconnect, closes the GATT object.
                    lLayer.clear();// 清理队列
                    reConnect();
                    break;
                // The disconnecting case clears the queue and then runs the connecting case as
                // well, so the state it leaves behind is CONNECTING.
                case 3: // 断开中
                    updateConnectStatus(ConnectionState.DISCONNECTING);
                    lLayer.clear();// 清理队列
                    Log.i("peripheral is disconnecting");
                    // falls through
                case 1: // 连接中
                    updateConnectStatus(ConnectionState.CONNECTING);
                    Log.i("peripheral is connecting");
                    break;
                case 2: // 连接成功
                    // CONNECT_GATT marks only the physical link; service discovery has not started
                    // here.
                    updateConnectStatus(ConnectionState.CONNECT_GATT);
                    break;
                default:// 未知状态
                    updateConnectStatus(ConnectionState.DISCONNECTED);
                    reConnect();
                    Log.e("unknown state received");
                    break;
            }
        } else {
            // Any non-success status is treated as a dropped link, whatever newState is.
            Log.i("status error, start reconnect");
            updateConnectStatus(ConnectionState.DISCONNECTED);
            bluetoothGatt.disconnect();
            // Resetting the count to zero makes the next isAllowAutoConnect() choose auto-connect
            // again, provided the device type is known.
            if (status == 0x85) {// 状态 133 时重置连接次数
                connectTimes = 0;
            }
            if (reconnectDisposable != null && !reconnectDisposable.isDisposed()) {
                reconnectDisposable.dispose();
            }
            // The retry waits 1000 ms, and a newer error replaces a retry that is still pending.
            reconnectDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(time -> {
                lLayer.clear();
                reConnect();
            });
        }
    }

    /**
     * Discovery is scheduled only for bonded or unbonded devices. While bonding is in progress
     * nothing is scheduled, so some other caller must invoke discoverService again once bonding
     * ends.
     */
    public void discoverService() {
        final int bond = bluetoothGatt.getDevice().getBondState();
        Log.i("start discover service  " + bond);
        switch (bond) {
            case BluetoothDevice.BOND_BONDED:
            case BluetoothDevice.BOND_NONE:
                discoverService(bond, true);
                break;
            case BluetoothDevice.BOND_BONDING:
                Log.i("waiting for bonding to complete");
                break;
        }
    }

    /**
     * Always clears serviceDiscovered. After a user disconnect it only releases the GATT object
     * and starts nothing.
     */
    public void reConnect() {
        this.serviceDiscovered = false;
        if (userDisconnect) {
            if (bluetoothGatt != null) {
                Log.i("close gatt");
                bluetoothGatt.close();
                bluetoothGatt = null;
            }
            return;
        }
        if ((bluetoothGatt != null) && BluetoothClient.getClient().isBluetoothEnabled()) {
            Log.i("close gatt");
            try {
                // On the auto-connect path the old handle is kept here because connect() closes it
                // itself before opening a new one.
                if (!isAllowAutoConnect()) {
                    bluetoothGatt.close();
                }
            } catch (Exception e) {
                Log.e(e.getMessage());
            }
        }
        // The id is removed from the broadcast receiver and its connect() is called whichever
        // branch follows; the id is added back only for the direct-connect path.
        BleBroadcastReceiver bleBroadcastReceiver = BleDeviceManager.getDefaultManager().getBleBroadcastReceiver();
        bleBroadcastReceiver.remove(this.getId());
        bleBroadcastReceiver.connect();

        if (isAllowAutoConnect()) {
            this.connect();
        } else {
            bleBroadcastReceiver.add(this.id);
            bleBroadcastReceiver.connect();
        }
    }

    /**
     * Receivers hear only real changes. A repeated CONNECTED call still refreshes the cached
     * device info, because that check sits outside the change test.
     */
    public void updateConnectStatus(ConnectionState status) {
        if (this.connectionState != status) {
            this.connectionState = status;
            if (connectionStatusReceivers != null) {
                connectionStatusReceivers.updateConnectStatus(id, status);
            }
        }
        if (status == ConnectionState.CONNECTED) {
            Log.i("Connected:" + id);
            PreferenceUtils.cacheDeviceInfo(id, deviceInfo);
        }
    }

    /**
     * A pending timer is kept when isRetry is false and replaced when it is true, so the
     * no-argument overload, which passes true, always reschedules discovery.
     */
    public void discoverService(int bond, boolean isRetry) {
        if (discoverServiceDisposable != null && !discoverServiceDisposable.isDisposed()) {
            if (!isRetry) {
                // 已经调用了延迟对象，并且不是重试（重试的话，是需要更新的）
                return;
            }
            discoverServiceDisposable.dispose();
        }
        // The timer calls discoverServices() on whatever bluetoothGatt holds when it fires, not on
        // the object current at scheduling time.
        discoverServiceDisposable = Observable.timer(getServiceDiscoveryDelay(bond == BluetoothDevice.BOND_BONDED), TimeUnit.MILLISECONDS).subscribe(time -> bluetoothGatt.discoverServices());
    }

    /**
     * For example, SDK 24 with a bonded device gives a 1000 ms delay, while SDK 26, or an unbonded
     * device on any SDK, gives 0.
     */
    private long getServiceDiscoveryDelay(boolean bonded) {
        long startOptionsDelay = 0;
        if (Build.VERSION.SDK_INT > 24) {
            startOptionsDelay = 0;
        } else {
            // Bonded peripherals on SDK <= 24 wait 1000ms before service discovery.
            if (bonded) {
                startOptionsDelay = 1000;
            }
        }
        return startOptionsDelay;
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // A discovery result makes any still-pending scheduled call unnecessary.
        if (discoverServiceDisposable != null && !discoverServiceDisposable.isDisposed()) {
            discoverServiceDisposable.dispose();
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            Log.e("service discovery failed due to internal error " + status + ", disconnecting");
            gatt.disconnect();
            // After a failed discovery the link is dropped and reConnect() runs 5000 ms later.
            // This timer is not kept in a field, so disconnect() cannot cancel it, though
            // reConnect() itself stops after a user disconnect.
            Observable.timer(5000L, TimeUnit.MILLISECONDS).subscribe(time -> reConnect());
            return;
        }
        Log.i("on service discovered");
        this.serviceDiscovered = true;
        bluetoothGattAttributes = new BluetoothGattAttributes(gatt, deviceInfo.getDeviceType());
        // On the first session the device-info characteristics are read before notifications are
        // enabled. onCharacteristicRead keeps calling read() to move through them.
        if (!deviceInfo.isReaded()) {
            bluetoothGattAttributes.read();
        } else {
            bluetoothGattAttributes.enable();
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        // Every notification or indication is passed to the link layer together with its
        // characteristic UUID.
        lLayer.acceptData(this, characteristic.getValue(), characteristic.getUuid());
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        // On a failed write the characteristic is removed from the waiting set. The cache is
        // refreshed and enabling restarts only when disable() returns false.
        if (status != BluetoothGatt.GATT_SUCCESS) {
            bluetoothGattAttributes.notify(descriptor.getCharacteristic(), true);
            bluetoothGattAttributes.removeWaitEnables(descriptor.getCharacteristic());
            if (!bluetoothGattAttributes.disable())// 全部使能都关闭了，刷新一次缓存
            {
                bluetoothGattAttributes.refresh(gatt);
                bluetoothGattAttributes.enable();
            }
            return;
        }
        try {
            // The first successful descriptor write marks device info as read, so later sessions
            // skip straight to enable().
            if (!deviceInfo.isReaded()) {
                deviceInfo.setReaded(true);
            }
            UUID characteristic = descriptor.getCharacteristic().getUuid();
            bluetoothGattAttributes.removeWaitEnables(descriptor.getCharacteristic());
            Log.i("notify================>characteristic: " + characteristic.toString() + " status :" + status);
        } catch (Exception e) {
            Log.i("on descriptor write has exception >>" + e.getMessage());
        }
        // Each successful write triggers the next enable. Subclass work in afterDescriptorWrite
        // runs only once enable() reports that nothing remains.
        if (!bluetoothGattAttributes.enable()) {
            // 找不到下一个使能之后再处理
            afterDescriptorWrite(descriptor);
        }
    }

    /**
     * Called with the last descriptor written, once no characteristic is left waiting to be
     * enabled.
     */
    protected abstract void afterDescriptorWrite(BluetoothGattDescriptor descriptor);

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        Log.i("onCharacteristicWrite ==>" + characteristic.getUuid().toString() + " payload: " + DataUtils.byte2hex(characteristic.getValue()));
        // Reports every completed write to the link layer, whatever the status is.
        lLayer.onLLFrameWriteDone();
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        Log.i("onCharacteristicRead: " + characteristic.getUuid().toString());
        // Characteristics that DeviceInfoUUID does not recognise yield null; they skip the onRead
        // step, but the read chain still continues.
        DeviceInfoUUID deviceInfoUUID = DeviceInfoUUID.fromUuid(characteristic.getUuid());
        if (deviceInfoUUID != null) {
            deviceInfoUUID.onRead(deviceInfo, characteristic.getValue());
        }
        // Only the model characteristic triggers authorization, so validation runs once the model
        // value has been stored in deviceInfo.
        if (deviceInfoUUID == DeviceInfoUUID.MODEL_CHARACTERISTIC_UUID) {
            // 做一次鉴权验证，失败则直接断开
            try {
                AuthorizationResult result;
                try {
                    result = DeviceAuthorizationValidation.validate(deviceInfo);
                } catch (Exception e) {
                    Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
                    result = null;
                }
                // An exception during validation leaves result null, which counts as a failure.
                // Receivers may see DISCONNECTED from disconnect() and then
                // CONNECTION_AUTHORIZATION_FAILED, and the return stops the read chain.
                if (result != AuthorizationResult.SUCCESS) {
                    disconnect();
                    updateConnectStatus(ConnectionState.CONNECTION_AUTHORIZATION_FAILED);
                    if (isBinding && bindReceiver != null) {
                        bindReceiver.onReceiveBindState(BindState.AUTHORIZATION_FAILED);
                    }
                    return;
                }
            } catch (Exception e) {
                Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            }
        }
        // The subclass hook runs before the next read is requested, so it observes deviceInfo with
        // this value already applied.
        afterCharacteristicRead(deviceInfoUUID);
        bluetoothGattAttributes.read();
    }

    /**
     * Empty by default; subclasses override it to react to each device-info read, and it may be
     * passed null.
     */
    public void afterCharacteristicRead(DeviceInfoUUID deviceInfoUUID) {
    }

    public abstract void updateConfig(AbstractConfig config, CountDownLatch latch);

    public BluetoothGattAttributes getBluetoothGattAttributes() {
        return bluetoothGattAttributes;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getId() {
        return id;
    }

    public boolean isBinding() {
        return isBinding;
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public S getlLayer() {
        return lLayer;
    }

    public BindReceiver getBindReceiver() {
        return bindReceiver;
    }

    /**
     * Needed by the id-only constructor path, since connect() and isAllowAutoConnect() dereference
     * this field.
     */
    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setBindReceiver(BindReceiver bindReceiver) {
        this.bindReceiver = bindReceiver;
    }

    public void setConnectionStatusReceivers(InnerConnectionStatusReceiver connectionStatusReceivers) {
        this.connectionStatusReceivers = connectionStatusReceivers;
    }

    public ConnectionState getConnectionState() {
        return connectionState;
    }

    public void setConsumer(Consumer<AbstractMeasureData> consumer) {
        this.consumer = consumer;
    }

    public DeviceSource getDeviceSource() {
        return deviceSource;
    }

    public void setDeviceSource(DeviceSource deviceSource) {
        this.deviceSource = deviceSource;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    /**
     * True only between a successful onServicesDiscovered and the next reConnect().
     */
    public boolean isServiceDiscovered() {
        return serviceDiscovered;
    }

    public Consumer<AbstractMeasureData> getConsumer() {
        return consumer;
    }
}
