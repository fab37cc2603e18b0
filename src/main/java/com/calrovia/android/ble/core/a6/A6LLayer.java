/*
 * Link layer for the A6 device. interceptorAccept screens each incoming notification: it consumes
 * acknowledgement packets and sends packets from the Wi-Fi receive characteristic into a
 * hex-string reassembly buffer. It also holds back ordinary data until services are discovered and
 * pending characteristic enables finish, re-delivering it after 150 ms. Reassembled Wi-Fi packets
 * are sized from their 4-byte little-endian header and dispatched through BleWifiCommand.
 * writeValue sends acknowledgements unsplit and splits other payloads into MTU-sized chunks with a
 * two-byte header, while writeValueForWifiCharacteristics sends one unsplit frame to the Wi-Fi
 * write characteristic.
 */
package com.calrovia.android.ble.core.a6;

import android.bluetooth.BluetoothGattCharacteristic;

import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.serializer.CharacteristicUuid;
import com.calrovia.android.ble.core.serializer.protocol.LLFrame;
import com.calrovia.android.ble.core.serializer.protocol.LLayer;
import com.google.common.primitives.Bytes;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.google.common.collect.Lists;
import com.calrovia.android.ble.core.utils.Log;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class A6LLayer extends LLayer<A6LLFrame, A6TLFrame, A6Peripheral> {
    /**
     * Pending delayed re-delivery; only one is kept, so a newer held-back packet cancels the retry
     * of an older one.
     */
    private Disposable resendDisposable;                        // 用于延迟接收包重试
    /**
     * Hex text of received Wi-Fi bytes not yet parsed, two characters per byte, so every byte
     * count used against it is doubled.
     */
    private String wifiCache = "";        // wifi字节数据缓存
    /**
     * Byte length of the packet at the head of wifiCache, header included; 0 means not yet known,
     * and the parse loop stops on 0.
     */
    private int targetLength;         // 一个完整的wifi包的长度

    public A6LLayer(A6Peripheral peripheral) {
        super(peripheral);
    }

    @Override
    public int getTotalLength(int currentSum, LLFrame llFrame) {
        // The frame passed in is not counted; the running sum comes back unchanged.
        return currentSum;
    }

    @Override
    public boolean interceptorAccept(A6Peripheral peripheral, byte[] payLoadFromDevices, UUID characteristicUuid) {
        // Acknowledgement notifications end here and never reach the superclass handling at the
        // bottom.
        if (characteristicUuid.equals(CharacteristicUuid.DEVICE_A6_REPLY_ACK_UUID.getUuid())) {
            return true;
        }

        // wifi的包处理
        if (characteristicUuid.equals(CharacteristicUuid.CHARACTERISTIC_RX_UUID.getUuid())) {
            // Wi-Fi bytes go to reassembly instead of the normal frame path.
            this.handlerWifiCommand(payLoadFromDevices);
            return true;
        }


        // 1)不在服务发现之前接收数据
        // 2）未设置写属性之前接收数据
        // 满足上面任意一个就等待直至通道建立好
        List<BluetoothGattCharacteristic> waitForEnables = peripheral.getBluetoothGattAttributes().getWaitForEnables();
        // Before service discovery the packet is dropped with only a log line.
        if (!peripheral.isServiceDiscovered()) {
            Log.i("还未发现服务就收到登录包");
            return true;
        } else if (null != waitForEnables && !waitForEnables.isEmpty()) {
            // While characteristic enables are still pending, a retry is scheduled only in
            // CONNECT_GATT or CONNECTED; in any other state the packet is dropped.
            if (peripheral.getConnectionState() == ConnectionState.CONNECT_GATT ||
                    peripheral.getConnectionState() == ConnectionState.CONNECTED) {
                Log.i("通道未完成, 延迟接收包， 重新发送");

                // Cancelling the previous timer means only the newest held-back packet is
                // re-delivered; an earlier one still waiting is lost.
                if (null != this.resendDisposable && !this.resendDisposable.isDisposed()) {
                    this.resendDisposable.dispose();
                }

                // After 150 ms the same bytes and UUID are handed to acceptData again.
                this.resendDisposable = Observable.timer(150, TimeUnit.MILLISECONDS)
                        .subscribe(value -> this.acceptData(peripheral, payLoadFromDevices, characteristicUuid));
            }
            return true;
        }

        // Reached only once services are discovered and no enables are pending.
        return super.interceptorAccept(peripheral, payLoadFromDevices, characteristicUuid);
    }

    @Override
    public void afterAccept(A6Peripheral device, A6TLFrame a6TLFrame) {

    }

    /**
     * wifi 数据处理
     *
     * @param payload 处理的数据{@link BluetoothGattCharacteristic#getValue()}
     */

    private void handlerWifiCommand(byte[] payload) {
        // Bytes are kept as hex text so partial packets from several notifications can be joined
        // and cut with substring.
        String source = DataUtils.byte2hexString(payload);
        Log.i("source:" + source);

        wifiCache += source;
        // Eight hex characters are the 4-byte header; with fewer, the length stays unknown until
        // more data arrives.
        if (this.wifiCache.length() >= 8) {
            this.calculateTargetLengh();
        }

        // 循环已缓存的有效数据
        while (this.targetLength != 0) {
            // A partial packet stays cached and targetLength is kept for the next notification.
            if (this.wifiCache.length() < this.targetLength * 2) { // 如果缓存里面的数据不足一包数据的长度
                return;
            }

            String resultData = this.wifiCache.substring(0, this.targetLength * 2); // 截取当前是完整数据包
            // 解析一个数据包
            Log.i("resultData:" + resultData);
            this.decodeWifiPackage(resultData);

            // Whatever follows the parsed packet is the start of the next one.
            this.wifiCache = this.wifiCache.substring(this.targetLength * 2); // 缓存下一个数据包
            this.targetLength = 0;      // 重置目标长度以便解析下一个数据包

            // 不足一个命令的大小就跳过
            if (this.wifiCache.length() < 8) {
                // Less than a header left: wait for more data with targetLength at 0.
                break;
            } else {
                this.calculateTargetLengh();
            }
        }

    }

    /**
     * 计算一个包的完整长度
     */

    private void calculateTargetLengh() {
        //  计算第一个包的目标长度
        byte[] total = DataUtils.hexStringToBytes(this.wifiCache.substring(0, 8));
        ByteBuffer buffer = ByteBuffer.wrap(total).order(ByteOrder.LITTLE_ENDIAN);
        // 计算目标包的长度， 一个命令需要4个(2个命令号+2个整个数据包的长度) + 数据区的长度
        this.targetLength = (buffer.getShort(2) & 0xFFFF) + 4;
        buffer.clear();
    }

    /**
     * 解码一个wifi包
     *
     * @param source 数据包的源
     */
    private void decodeWifiPackage(String source) {
        Log.i(source);
        byte[] data = DataUtils.hexStringToBytes(source);
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // The first two bytes, little-endian, choose the command; the whole packet, header
        // included, is passed to process.
        BleWifiCommand bleWifiCommand = BleWifiCommand.fromCmd(buffer.getShort() & 0xFFFF);

        bleWifiCommand.process(peripheral, data);
    }


    @Override
    public void onReceiveFullPackage(A6TLFrame tlFrame, UUID characteristicUuid) {
        // Every complete package is answered with an acknowledgement, written without a latch.
        writeValue(A6TLFrame.createAck(), null);
    }


    @Override
    public void writeValue(A6TLFrame writeFrame, CountDownLatch countDownLatch) {
        BluetoothGattCharacteristic writeCharacteristic;
        // Acknowledgements go to the ack characteristic, everything else to the device type's
        // write characteristic.
        if (writeFrame.isAckFrame()) {
            writeCharacteristic = peripheral.getDeviceInfo().getDeviceType()
                    .getAckUuid(peripheral);
        } else {
            writeCharacteristic = peripheral.getDeviceInfo().getDeviceType()
                    .getWriteCharacteristicUuid(peripheral);
        }

        if (writeFrame.isAckFrame()) {
            // An acknowledgement is sent as one frame, unsplit and without CRC or chunk header.
            A6LLFrame a6LLFrame = new A6LLFrame();
            a6LLFrame.setPayload(writeFrame.getPayload());
            super.writeCommand(new CommandCache(writeCharacteristic, Lists.newArrayList(a6LLFrame), writeFrame.getBasicCommand(), countDownLatch));
        } else {
            // 将需要写入的数据进行校验
            byte[] payload = writeFrame.getPayload();
            // The CRC is computed for every payload but appended only when the payload does not
            // fit in one chunk of mtu - 2 bytes.
            byte[] bytes = DataUtils.get_crc32_string(payload);
            if (payload.length > (mtu - 2)) {
                payload = Bytes.concat(payload, bytes);
            }

            int len;
            // Ceiling division giving the number of chunks of mtu - 2 bytes, which leaves room for
            // the two header bytes.
            if (payload.length % (mtu - 2) > 0) {
                len = payload.length / (mtu - 2) + 1;
            } else {
                len = payload.length / (mtu - 2);
            }
            List<LLFrame> frames = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                A6LLFrame a6LLFrame = new A6LLFrame();
                // 变成原来的数据参数
                int size = Math.min(payload.length - ((mtu - 2) * i), mtu - 2);
                byte[] newPayload = new byte[size + 2];
                // Byte 0 holds the chunk index in the low nibble and the chunk count in the high
                // nibble, byte 1 the chunk's data size. Example: mtu 23 and 45 bytes after the CRC
                // give 3 chunks of 21, 21 and 3 bytes with header bytes 0x30, 0x31, 0x32.
                newPayload[0] = (byte) ((i & 0xFF) | (len << 4 & 0xFF));
                newPayload[1] = (byte) size;
                System.arraycopy(payload, (mtu - 2) * i, newPayload, 2, size);
                a6LLFrame.setPayload(newPayload);
                frames.add(a6LLFrame);
            }

            // All chunks go to the superclass as one cached command sharing the caller's latch.
            super.writeCommand(new CommandCache(writeCharacteristic, frames, writeFrame.getBasicCommand(), countDownLatch));
        }
    }

    /**
     * 为wifi通道写数据
     *
     * @param a6TLFrame 要写的一帧完整的数据
     */
    public void writeValueForWifiCharacteristics(A6TLFrame a6TLFrame) {

        // Wi-Fi writes use the device type's other write characteristic and go out as one frame
        // with no chunking, CRC or latch.
        BluetoothGattCharacteristic writeCharacteristic = peripheral.getDeviceInfo().getDeviceType()
                .getOtherWriteCharacteristic(peripheral);


        A6LLFrame a6LLFrame = new A6LLFrame();
        a6LLFrame.setPayload(a6TLFrame.getPayload());
        super.writeCommand(new CommandCache(writeCharacteristic, Lists.newArrayList(a6LLFrame),
                a6TLFrame.getBasicCommand(), null));

    }
}
