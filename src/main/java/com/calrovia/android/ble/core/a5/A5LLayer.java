/*
 * Handles incoming A5 peripheral data and splits outgoing frames into chunks. interceptorAccept
 * consumes ANCS and standard heart-rate notifications directly and returns false for other
 * characteristics. onReceiveFullPackage acks assembled frames whose command has no action of its
 * own. writeValue builds either ANCS chunks or CRC32-protected chunks with the four-byte first
 * header that A5LLFrame.fromBytes parses, and queues them through writeCommand.
 */
package com.calrovia.android.ble.core.a5;

import android.bluetooth.BluetoothGattCharacteristic;

import com.calrovia.android.ble.core.a6.ANCSCommand;
import com.calrovia.android.ble.core.application.model.HeartRates;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.CharacteristicUuid;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.serializer.protocol.LLFrame;
import com.calrovia.android.ble.core.serializer.protocol.LLayer;
import com.google.common.primitives.Bytes;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.Log;

import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public class A5LLayer extends LLayer<A5LLFrame, A5TLFrame, A5Peripheral> {

    public A5LLayer(A5Peripheral peripheral) {
        super(peripheral);
    }

    /**
     * For the ANCS characteristic, byte 2 (unsigned) picks the ANCSCommand, whose action runs on
     * an ANCS-flagged A5TLFrame holding the raw bytes. The bytes count as consumed even when no
     * action exists; fewer than three bytes throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public boolean interceptorAccept(A5Peripheral peripheral, byte[] bs, UUID uuid) {
        if (uuid.toString().equalsIgnoreCase(CharacteristicUuid.PEDOMETER_ANCS_READ_CHARACTERISTIC_UUID.getUuid().toString())) { // ANCS
            IAction<A5Peripheral> action = ANCSCommand.fromCommand(bs[2] & 0xff).getAction();
            if (action != null) {
                A5TLFrame a5tlFrame = new A5TLFrame();
                a5tlFrame.setANCSMessage(true);
                a5tlFrame.setPayload(bs);
                action.doAction(a5tlFrame, peripheral);
            }
            return true;
        } else if (uuid.toString().equalsIgnoreCase(CharacteristicUuid.STANDARD_HEART_RATE_MEASUREMENT_UUID.getUuid().toString())) { // 标准心率包
            HeartRates heartRates = new HeartRates();
            heartRates.setDeviceInfo(peripheral.getDeviceInfo());
            heartRates.setType(1);
            heartRates.decode(bs);

            // A consumer exception is logged and does not propagate out of this method.
            Consumer<AbstractMeasureData> consumer = peripheral.getConsumer();
            if (consumer != null) {
                try {
                    consumer.accept(heartRates);
                } catch (Exception e) {
                    Log.e(e, e.getMessage());
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Frames from the A5 indicate characteristic are only tagged LOGIN and get no ack. Other
     * frames get an ack unless their command is PEDOMETER_PAIRING_RANDOM or has its own action.
     */
    @Override
    public void onReceiveFullPackage(A5TLFrame frame, UUID uuid) {
        if (uuid.equals(CharacteristicUuid.PEDOMETER_A5_INDICATE_CHARACTERISTIC_UUID.getUuid())) {
            frame.setCommand(A5Command.LOGIN);
        } else {
            BasicCommand command = frame.getBasicCommand();
            if (command == A5Command.PEDOMETER_PAIRING_RANDOM) {//设备配对
                return; //此命令无需应答
            }
            if (command.getAction() != null) { // 有处理逻辑的命令不在此应答
                return;
            }
            A5TLFrame ack = new A5TLFrame();
            ack.setPacketSerialNumber(frame.getPacketSerialNumber());
            ack.setAckFrame(false);
            ByteBuffer buffer = ByteBuffer.allocate(4);
            // The four-byte ack payload is the prefix, the command value and 0x01, under the
            // frame's own serial number.
            ack.setPayload(buffer.put(DataUtils.hexStringToBytes("AA01")).put((byte) frame.getBasicCommand().getCommandValue()).put((byte) 0x01).array());
            ack.setCommand((A5Command) frame.getBasicCommand());
            writeValue(ack, null);
        }
    }

    @Override
    public int getTotalLength(int index, LLFrame frame) {
        return frame.getTotalLength();
    }

    @Override
    public void afterAccept(A5Peripheral peripheral, A5TLFrame frame) {
        BasicCommand command = frame.getBasicCommand();
        if (command == A5Command.SPORTS_MODE_NOTIFY) {
        }
    }

    @Override
    public void writeValue(A5TLFrame frame, CountDownLatch latch) {
        List<LLFrame> fullFrame = new ArrayList<>();
        if(frame.isANCSMessage()){
            final byte[] payload1 = frame.getPayload();
            ByteBuffer allocate2 = ByteBuffer.wrap(payload1).order(ByteOrder.BIG_ENDIAN);
            // Assumes 18 payload bytes in the first chunk and 19 in later ones, which the size
            // formulas give when mtu is 20. For example, 50 bytes give ceil(32/19) + 1 = 3 chunks
            // of 20, 20 and 14 bytes.
            final int totalFrame = (int) Math.ceil((payload1.length - 18) / 19.0) + 1;
            byte[] wrapBytes = null;
            for (int i = 1; i <= totalFrame; i++) {
                A5LLFrame childFrame = new A5LLFrame();
                if (i == 1) {
                    int minLength = Math.min(mtu, payload1.length + 2);
                    wrapBytes = new byte[minLength];
                    wrapBytes[1] = (byte) (payload1.length & 0xff);
                    allocate2.get(wrapBytes, 2, minLength - 2);
                } else {
                    // The payload left after earlier chunks, capped at mtu - 1, plus one byte for
                    // the chunk number.
                    int minLength = Math.min(mtu - 1, payload1.length - (mtu - 2) - (i - 2) * (mtu - 1)) + 1;
                    wrapBytes = new byte[minLength];
                    allocate2.get(wrapBytes, 1, wrapBytes.length - 1);
                }
                wrapBytes[0] = (byte) (i & 0xff);
                childFrame.setFrameSerialNumber(i);
                childFrame.setPayload(wrapBytes);
                fullFrame.add(childFrame);
            }
            BluetoothGattCharacteristic writeCharacteristicUuid  =  peripheral.getDeviceInfo().getDeviceType().getANCSWriteCharacteristic(peripheral);
            CommandCache deviceCommand = new CommandCache(writeCharacteristicUuid, fullFrame, frame.getBasicCommand(), latch);
            super.writeCommand(deviceCommand);
            return;
        }

        byte[] payloadBytes = frame.getPayload();
        byte[] crc32Bytes = DataUtils.get_crc32_string(payloadBytes);
        final byte[] bytes = Bytes.concat(frame.getPayload(), crc32Bytes);
        final int NEXT_LENGTH = 19;
        final int HEADER_LENGTH = 16;
        // The chunks cover payload plus CRC together. For example, 40 bytes give ceil(24/19) + 1 =
        // 3 chunks carrying 16, 19 and 5 bytes, from offsets 0, 16 and 35; 16 bytes or fewer give
        // one chunk.
        final int num = (int) Math.ceil((bytes.length - HEADER_LENGTH) / (NEXT_LENGTH * 1.0)) + 1;
        ByteBuffer buffer;
        for (int i = 1; i <= num; i++) {
            A5LLFrame childFrame = new A5LLFrame();
            if (i == 1) {
                int itemLength = Math.min(bytes.length, HEADER_LENGTH);
                // The four header bytes are the two-byte serial number, the length byte, which
                // keeps only the low 8 bits, and the one-based chunk number.
                buffer = ByteBuffer.allocate(itemLength + 4);
                buffer.put(frame.getPacketSerialNumber());
                buffer.put((byte) bytes.length);
                buffer.put((byte) i);
                buffer.put(bytes, 0, itemLength);
                childFrame.setPayload(buffer.array());
            } else {
                // Every chunk but the last carries 19 bytes; the last carries the rest.
                int itemLength = (num - i) > 0 ? NEXT_LENGTH : Math.min(bytes.length - HEADER_LENGTH - (i - 2) * NEXT_LENGTH, NEXT_LENGTH);
                buffer = ByteBuffer.allocate(itemLength + 1);
                buffer.put((byte) i);
                buffer.put(bytes, (i - 2) * NEXT_LENGTH + HEADER_LENGTH, itemLength);
                childFrame.setPayload(buffer.array());
            }
            childFrame.setFrameSerialNumber(i);  //设置子帧序号
            fullFrame.add(childFrame);
        }

        BluetoothGattCharacteristic writeCharacteristicUuid  =  peripheral.getDeviceInfo().getDeviceType().getWriteCharacteristicUuid(peripheral);
        CommandCache deviceCommand = new CommandCache(writeCharacteristicUuid, fullFrame, frame.getBasicCommand(), latch);

        super.writeCommand(deviceCommand);
    }

}
