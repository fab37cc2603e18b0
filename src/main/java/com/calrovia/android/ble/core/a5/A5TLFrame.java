/*
 * Frame type for the A5 protocol: outgoing payloads get a three-byte 0xaa, 0x01, command header
 * from wrapBytes, and incoming data is decoded by reading the command from its third byte. A flag
 * marks frames that carry ANCS messages.
 */
package com.calrovia.android.ble.core.a5;

import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.serializer.protocol.TLFrame;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class A5TLFrame extends TLFrame<A5Command> {

    private boolean isANCSMessage;

    @Override
    public void acceptPayloadFromDevice(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);
        byteBuffer.position(2);
        // The byte at index 2, read as unsigned, selects the command; the stored payload is the
        // whole array, header included.
        this.command = A5Command.fromCommand(UnsignedBytes.toInt(byteBuffer.get()));
        this.payload = byteBuffer.array();
    }
    
    @Override
    public void process(Peripheral peripheral) {
        super.process(peripheral);
    }




    @Override
    public void wrapBytes(ByteBuffer byteBuffer) {
        // For a 5-byte config buffer the payload is 8 bytes: 0xaa, 0x01, the command value, then
        // the five buffer bytes.
        this.payload = ByteBuffer.allocate(byteBuffer.limit() + 3).put((byte) 0xaa).put((byte) 0x01).put((byte) command.getCommandValue()).put(byteBuffer.array()).array();
        // totalLength counts the full payload including the three header bytes.
        this.totalLength = this.payload.length;
        this.isAckFrame = false;
    }

    public boolean isANCSMessage() {
        return isANCSMessage;
    }

    public void setANCSMessage(boolean ANCSMessage) {
        isANCSMessage = ANCSMessage;
    }
}
