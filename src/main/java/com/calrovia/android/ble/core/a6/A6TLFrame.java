/*
 * Transport frame for the A6 device whose payload is a 2-byte big-endian command number followed
 * by the command data. The same layout is parsed from device bytes and built for writes, and
 * createAck builds the fixed acknowledgement frame.
 */
package com.calrovia.android.ble.core.a6;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.protocol.TLFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class A6TLFrame extends TLFrame<A6Command> {

    @Override
    public void acceptPayloadFromDevice(byte[] payLoadFromDevices) {
        ByteBuffer buff = ByteBuffer.wrap(payLoadFromDevices).order(ByteOrder.BIG_ENDIAN);
        // The first two bytes are read as a signed big-endian short and the rest becomes the
        // payload; input shorter than two bytes throws BufferUnderflowException.
        this.command = A6Command.fromCommand(buff.getShort());
        this.payload = new byte[buff.limit() - buff.position()];
        buff.get(this.payload, 0, this.payload.length);
    }

    @Override
    public void process(Peripheral peripheral) {
        super.process(peripheral);
    }

    @Override
    public void wrapBytes(ByteBuffer sourceBuffer) {
        // 手环返回字节默认是大端的
        this.payload = ByteBuffer.allocate(sourceBuffer.limit() + 2).order(ByteOrder.BIG_ENDIAN)
                .putShort((short) this.command.getCommandValue())    // 命令号
                .put(sourceBuffer.array())                             // 具体的数据
                .array();

    }

    /**
     * ackFrame
     */
    public static A6TLFrame createAck() {
        A6TLFrame a6TLFrame = new A6TLFrame();
        a6TLFrame.setAckFrame(true);
        a6TLFrame.setCommand(A6Command.ACK_COMMAND);
        a6TLFrame.setPayload(new byte[]{
                0x00, 0x01, 0x01
        });
        return a6TLFrame;
    }
}
