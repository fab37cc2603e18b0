/*
 * Parses one received A5 link-layer chunk. If the high bit of the first byte is set, it is a first
 * frame: a two-byte packet serial number, an unsigned total-length byte and a one-based frame
 * number precede the data. Otherwise the first byte is only the frame number. Frame numbers are
 * stored zero-based.
 */
package com.calrovia.android.ble.core.a5;

import com.calrovia.android.ble.core.serializer.protocol.LLFrame;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class A5LLFrame extends LLFrame<A5LLFrame> {
    private byte[] packetSerialNumber;

    @Override
    public A5LLFrame fromBytes(byte[] bs) {
        ByteBuffer wrap = ByteBuffer.wrap(bs).order(ByteOrder.BIG_ENDIAN);

        byte first = wrap.get();
        // 高位置1表示首帧，带包序号和总长度
        if ((first & 0x80) == 0x80) {
            byte second = wrap.get();
            packetSerialNumber = new byte[]{first, second};
            totalLength = UnsignedBytes.toInt(wrap.get());
            frameSerialNumber = UnsignedBytes.toInt(wrap.get()) - 1;
            payload = new byte[bs.length - 4];
            wrap.get(payload);
            // Matches the 16-then-19-byte split in A5LLayer.writeValue: a total length of 40 gives
            // ceil(24/19) + 1 = 3 frames, and 16 or less gives 1.
            totalFrame = (int) Math.ceil((totalLength - 16) / 19.0) + 1;
        } else {
            frameSerialNumber = UnsignedBytes.toInt(first) - 1;
            payload = new byte[bs.length - 1];
            wrap.get(payload);
            frameLength = payload.length;
        }
        ((Buffer) wrap).clear();
        return this;
    }

    @Override
    public void wrapBytes(ByteBuffer buffer) {

    }

    @Override
    public int getTotalLength() {
        return totalLength;
    }

    @Override
    public byte[] getPacketSerialNumber() {
        return packetSerialNumber;
    }
}
