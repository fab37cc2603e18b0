/*
 * Peripheral for the A6 device that owns an A6LLayer, created in each constructor, and sends its
 * writes through it. updateConfig turns configuration changes into A6TLFrames, and after a
 * descriptor write an unregistered device is sent the device-id registration command. Wi-Fi
 * operations store their result consumer in a field, then run the matching BleWifiCommand action;
 * the consumers are read back through the getters. The validation code, key-initialisation result
 * and bpSyncUserNo are plain holders with getters and setters.
 */
package com.calrovia.android.ble.core.a6;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.le.ScanResult;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.serializer.AbstractConfig;
import com.calrovia.android.ble.core.serializer.command.IAction;

import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CountDownLatch;

public class A6Peripheral extends Peripheral<A6LLayer> {
    private byte[] validationCode;     // 校验码
    private A6Command.AuthInitForA6 authInitForA6;     // 密钥初始化的结果
    /**
     * Receives scan results; replaced by each scanWifi call made while connected.
     */
    private Consumer<WifiInfo> wifiInfoConsumer;
    /**
     * Shared by configWifi and getWifiConnectStatus, so only the consumer from the most recent of
     * those calls is kept.
     */
    private Consumer<WifiConnectState> wifiConnectStateConsumer;
    private int bpSyncUserNo;

    public A6Peripheral(ScanResult scanResult) {
        super(scanResult);
        // Each constructor installs its own layer bound to this peripheral.
        this.lLayer = new A6LLayer(this);
    }

    public A6Peripheral(String macAddress) {
        super(macAddress);
        this.lLayer = new A6LLayer(this);
    }

    public A6Peripheral(BluetoothDevice device, int rssi, byte[] scanRecord) {
        super(device, rssi, scanRecord);
        this.lLayer = new A6LLayer(this);
    }

    @Override
    protected void afterDescriptorWrite(BluetoothGattDescriptor descriptor) {
        // Any status other than 1 triggers registration, run with no frame.
        if (this.deviceInfo.getRegisterStatus() != 1) { // 未注册
            A6Command.DEVICE_REGISTE_DEVICE_ID.getAction().doAction(null, this);
        }
    }

    @Override
    public void updateConfig(AbstractConfig config, CountDownLatch countDownLatch) {
        A6TLFrame tlFrame = new A6TLFrame();
        A6Command command = (A6Command) config.getCommand();
        // The command must be set before wrapBytes, which writes its value as the first two bytes.
        // The cast throws ClassCastException for a config whose command is not an A6Command.
        tlFrame.setCommand(command);
        tlFrame.wrapBytes(config.createBuffer());
        // Marked as data, so writeValue chunks it and sends it to the write characteristic.
        tlFrame.setAckFrame(false);
        this.getlLayer().writeValue(tlFrame, countDownLatch);
    }

    @Override
    public boolean isAllowAutoConnect() {
        return false;
    }

    /**
     * wifi操作
     */

    /**
     * 搜索可用的热点
     *
     * @param consumer 热点接收器
     */
    public void scanWifi(Consumer<WifiInfo> consumer) {
        // Only while connected; otherwise nothing is sent and the previous consumer is kept.
        if (this.getConnectionState() != ConnectionState.CONNECTED) {
            return;
        }

        this.wifiInfoConsumer = consumer;
        IAction action = BleWifiCommand.PDU_TYPE_CMD_SCAN_REQ.getAction();
        // A command with no action sends nothing.
        if (null != action) {
            action.doAction(null, this);
        }
    }

    @Override
    public void updateConnectStatus(ConnectionState connectionState) {
        super.updateConnectStatus(connectionState);
    }

    /**
     * @param mac                      wifi的mac
     * @param ssid                     wifi名称
     * @param security                 安全类型
     * @param wifiConnectStateConsumer 热点链接结果回调
     */
    public void configWifi(byte[] mac, String ssid, int security, Consumer<WifiConnectState> wifiConnectStateConsumer) {
        this.wifiConnectStateConsumer = wifiConnectStateConsumer;

        // 长度按编码后的字节数计算
        byte[] ssidBytes = ssid.getBytes();
        // Little-endian layout: command (2), length (2) counting the 8 + n bytes after the header,
        // mac, security (1), ssid length (1), ssid bytes. The 12 + n allocation fits a 6-byte mac
        // exactly. Example: a 4-byte ssid gives a 16-byte packet with length field 12. getBytes
        // uses the platform default charset.
        ByteBuffer buffer = ByteBuffer.allocate(12 + ssidBytes.length).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) BleWifiCommand.PDU_TYPE_CMD_CONNECT_REQ.getCommandValue())
                .putShort((short) (8 + ssidBytes.length))
                .put(mac)
                .put((byte) security)
                .put((byte) ssidBytes.length)
                .put(ssidBytes);


        A6TLFrame a6TLFrame = new A6TLFrame();
        // The raw Wi-Fi packet becomes the payload as is, with no command prefix from wrapBytes.
        a6TLFrame.setPayload(buffer.array());


        IAction action = BleWifiCommand.PDU_TYPE_CMD_CONNECT_REQ.getAction();
        if (null != action) {
            action.doAction(a6TLFrame, this);
        }
    }

    /**
     * 获取wifi的链接状态
     *
     * @param wifiConnectStateConsumer 链接状态接收对象
     */
    public void getWifiConnectStatus(Consumer<WifiConnectState> wifiConnectStateConsumer) {
        // Replaces any consumer left by configWifi.
        this.wifiConnectStateConsumer = wifiConnectStateConsumer;
        IAction action = BleWifiCommand.PDU_TYPE_CMD_BLEWIFI_REQ_WIFI_STATUS.getAction();
        if (null != action) {
            action.doAction(null, this);
        }
    }

    /**
     * 重置wifi
     */
    public void resetWifi() {
        // No consumer is stored, so the reset result is not reported back here.
        IAction action = BleWifiCommand.PDU_TYPE_RESET_WIFI_REQ.getAction();
        if (null != action) {
            action.doAction(null, this);
        }
    }

    public byte[] getValidationCode() {
        return validationCode;
    }

    public void setValidationCode(byte[] validationCode) {
        this.validationCode = validationCode;
    }

    public A6Command.AuthInitForA6 getAuthInitForA6() {
        return authInitForA6;
    }

    public void setAuthInitForA6(A6Command.AuthInitForA6 authInitForA6) {
        this.authInitForA6 = authInitForA6;
    }

    public Consumer<WifiInfo> getWifiInfoConsumer() {
        return wifiInfoConsumer;
    }

    public Consumer<WifiConnectState> getWifiConnectStateConsumer() {
        return wifiConnectStateConsumer;
    }

    public int getBpSyncUserNo() {
        return bpSyncUserNo;
    }

    public void setBpSyncUserNo(int bpSyncUserNo) {
        this.bpSyncUserNo = bpSyncUserNo;
    }
}
