/*
 * Parses a link-layer frame from raw bytes: one byte carrying the frame count and sequence number,
 * one unsigned length byte, then that many payload bytes. Input of two bytes or fewer is logged
 * and leaves the frame unchanged.
 */
package com.calrovia.android.ble.core.a6;

import com.calrovia.android.ble.core.serializer.protocol.LLFrame;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class A6LLFrame extends LLFrame<A6LLFrame> {

    @Override
    public void wrapBytes(ByteBuffer out) {
    }

    @Override
    public A6LLFrame fromBytes(final byte[] llFrameBytes) {
        if (llFrameBytes.length <= 2) {
            Log.w("无法解析的包");
            return this;
        }
        ByteBuffer buffer = ByteBuffer.wrap(llFrameBytes)
                .order(ByteOrder.BIG_ENDIAN);
        // Read signed, but the shift and 0x0F mask make sign extension harmless: 0x21 gives 2
        // frames with sequence 1, and 0xF3 gives 15 with sequence 3.
        int total = (int) buffer.get();
        this.frameLength = UnsignedBytes.toInt(buffer.get());
        //高4位为总帧数，低4位为帧序号
        this.totalFrame = (total >> 4) & 0x0F;
        this.frameSerialNumber = total & 0x0F;
        payload = new byte[frameLength];
        // If the input is shorter than the declared length, the payload stays at the declared size
        // but is not filled.
        if (frameLength + 2 <= llFrameBytes.length) {
            buffer.get(payload, 0, frameLength);
        }

        return this;
    }
}
