/*
 * Specializes the generic peripheral for A5-protocol devices, and each constructor attaches an
 * A5LLayer that carries outgoing A5TLFrame objects to the device. A heart-rate switch config
 * toggles notifications on the GATT characteristic directly and stores its latch, which is
 * released when that characteristic's descriptor write completes; every other config is serialized
 * into a command frame. Pairing compares an app-supplied code with the device's random number
 * before sending it. Battery reads either answer from cached info or schedule a delayed
 * characteristic read whose completion hands refreshed info to a stored consumer.
 */
package com.calrovia.android.ble.core.a5;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.application.model.config.RealTimeHeartRateSwitch;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.CharacteristicUuid;
import com.calrovia.android.ble.core.serializer.ServiceUuid;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.valueobject.DeviceInfoUUID;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class A5Peripheral extends Peripheral<A5LLayer> {

    /**
     * Set by readBatteryInfo only while connected, and called from afterCharacteristicRead on a
     * voltage read; it is not cleared after use, so later voltage reads call it again.
     */
    private Consumer<BatteryInfo> batteryInfoConsumer;


    public A5Peripheral(String mac) {
        super(mac);
        // The link layer is created in each constructor so getlLayer has a layer to write through
        // however the peripheral was built.
        lLayer = new A5LLayer(this);
    }

    public A5Peripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
        super(device, rssi, scanRecord);
        lLayer = new A5LLayer(this);
    }

    public A5Peripheral(ScanResult result) {
        super(result);
        lLayer = new A5LLayer(this);
    }

    /**
     * 是否允许自动连接
     * 需要已有连接次数，且设备类型已知
     */
    @Override
    public boolean isAllowAutoConnect() {
        return connectTimes > 0 && bluetoothDevice.getType() != BluetoothDevice.DEVICE_TYPE_UNKNOWN;
    }

    /**
     * Latch from the most recent heart-rate switch update, counted down when the heart-rate
     * descriptor write is reported, releasing whoever awaits it.
     */
    private CountDownLatch realTimeHrCountDown;


    @Override
    protected void afterDescriptorWrite(BluetoothGattDescriptor bluetoothGattDescriptor) {
        BluetoothGattCharacteristic characteristic = bluetoothGattDescriptor.getCharacteristic();
        // Only descriptor writes on the standard heart-rate measurement characteristic release the
        // latch; other descriptor writes leave it untouched.
        if (CharacteristicUuid.STANDARD_HEART_RATE_MEASUREMENT_UUID.getUuid().equals(characteristic.getUuid())) {
            if (realTimeHrCountDown != null) {
                try {
                    realTimeHrCountDown.countDown();
                } catch (Exception e) {
                    Log.e(e, e.getMessage());
                }
            }
        }
    }

    @Override
    public void updateConfig(AbstractConfig config, CountDownLatch countDownLatch) {
        if (config instanceof RealTimeHeartRateSwitch) {
            RealTimeHeartRateSwitch realTimeHeartRateSwitch = (RealTimeHeartRateSwitch) config;
            // The latch is not counted down here; release happens in afterDescriptorWrite once the
            // descriptor write caused by changing notification is reported.
            this.realTimeHrCountDown = countDownLatch;
            //心率
            BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattAttributes.getEnableCharacteristicByUUid(CharacteristicUuid.STANDARD_HEART_RATE_MEASUREMENT_UUID.getUuid().toString());
            bluetoothGattAttributes.notify(bluetoothGattCharacteristic, realTimeHeartRateSwitch.isEnable());
        } else {
            // The command must be set before wrapBytes, because wrapBytes reads it to build the
            // 0xaa, 0x01, command header in front of the config buffer.
            A5TLFrame tlFrame = new A5TLFrame();
            tlFrame.setCommand((A5Command) config.getCommand());
            tlFrame.wrapBytes(config.createBuffer());
            // Same fixed serial number bytes as the pairing frame in writeRandomNumber.
            tlFrame.setPacketSerialNumber(new byte[]{(byte) 0x80, 0x00});
            tlFrame.setAckFrame(false);
            getlLayer().writeValue(tlFrame, countDownLatch);
        }
    }

    /**
     * Checks run in order: empty app code, empty device random number, then a case-insensitive
     * mismatch; each failure reports a BindState and returns, and a mismatch also asks the app for
     * a new random number. Only a match sends a frame, with no latch.
     */
    public void writeRandomNumber(String authCode) {
        if (TextUtils.isEmpty(authCode)) {
            getBindReceiver().onReceiveBindState(BindState.ILLEGAL_USER_RANDOM_NUMBER);
            return;
        }
        String randomNumber = deviceInfo.getRandomNumber();

        if (TextUtils.isEmpty(randomNumber)) {
            getBindReceiver().onReceiveBindState(BindState.ILLEGAL_DEVICE_RANDOM_NUMBER);
            return;
        }
        if (!randomNumber.equalsIgnoreCase(authCode)) {
            getBindReceiver().onReceiveBindState(BindState.RANDOM_NUMBER_MISS_MATCH);
            if (getBindReceiver() != null) {
                //要求APP应该产生随机数
                getBindReceiver().onReceiveRandomNumberRequest();
            }
            return;
        }

        // Payload layout is 0xaa, 0x01, the pairing command byte, 0x00, then the code in the
        // platform default charset, so a 6-character ASCII code gives a 10-byte buffer.
        byte[] authCodeBytes = authCode.getBytes();
        ByteBuffer buffer = ByteBuffer.allocate(authCodeBytes.length + 4).order(ByteOrder.BIG_ENDIAN);
        byte[] bytes = buffer.put((byte) 0xaa).put((byte) 0x01).put((byte) A5Command.PEDOMETER_PAIRING_RANDOM.getCommandValue()).put((byte) 0x00).put(authCodeBytes).array();
        A5TLFrame tlFrame = new A5TLFrame();
        tlFrame.setPacketSerialNumber(new byte[]{(byte) 0x80, 0x00});
        tlFrame.setCommand(A5Command.PEDOMETER_PAIRING_RANDOM);
        tlFrame.setPayload(bytes);
        tlFrame.setAckFrame(false);
        getlLayer().writeValue(tlFrame, null);

    }


    /**
     * The caller's bytes go out unchanged as the payload, with no command or serial number set;
     * the frame is flagged as an ANCS message instead.
     */
    public void sendANCSMessage(byte[] bytes) {
        A5TLFrame tlFrame = new A5TLFrame();
        tlFrame.setPayload(bytes);
        tlFrame.setAckFrame(false);
        tlFrame.setANCSMessage(true);

        getlLayer().writeValue(tlFrame, null);
    }

    /**
     * 读取电池
     */
    public void readBatteryInfo(Consumer<BatteryInfo> consumer) throws Exception {
        // When not connected, the consumer is answered at once with the cached battery info and no
        // read is made.
        if (connectionState != ConnectionState.CONNECTED) {
            consumer.accept(deviceInfo.getBatteryInfo());
        } else {
            // Stored before the service check, so with no ANCS service the method returns without
            // answering, yet a later voltage read still reaches this consumer.
            this.batteryInfoConsumer = consumer;

            ServiceUuid ancsServiceUUid = deviceInfo.getAncsService();
            if (ancsServiceUUid == null) {
                return;
            }
            //延时1秒后读取电量特征值
            Observable.timer(1L, TimeUnit.SECONDS).subscribe(aLong -> {
                // The first read characteristic listed for the ANCS service is looked up and read
                // one second after the call.
                String readCharacteristicUuid = ancsServiceUUid.getReadCharacteristic().get(0);
                BluetoothGattCharacteristic bluetoothGattCharacteristic = bluetoothGattAttributes.getReadCharacteristicByUUid(readCharacteristicUuid);
                bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic);
            });
        }
    }


    @Override
    public void afterCharacteristicRead(DeviceInfoUUID deviceInfoUUid) {

        if (deviceInfoUUid == null) {
            return;
        }
        // Only the voltage characteristic is handled: it passes deviceInfo's battery info to the
        // stored consumer and logs any exception the consumer throws; other UUIDs are ignored.
        switch (deviceInfoUUid) {
            case VOLTAGE_CHARACTERISTIC_UUID:
                if (batteryInfoConsumer != null) {
                    try {
                        batteryInfoConsumer.accept(deviceInfo.getBatteryInfo());
                    } catch (Exception e) {
                        Log.e(e, e.getMessage());
                    }
                }
                break;

            default:
                break;
        }




    }

}
