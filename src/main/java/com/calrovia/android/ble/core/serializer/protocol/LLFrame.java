/*
 * Base for one physical frame: subclasses parse raw bytes through fromBytes, and LLayer uses
 * writeDone to send frames one at a time.
 */
package com.calrovia.android.ble.core.serializer.protocol;

public abstract class LLFrame<T extends LLFrame> extends BaseFrame {


    private boolean writeDone;

    public static byte[] trimPayload(int totalLength, int totalFrame, byte[] payload) {
        // Multi-frame messages lose 4 bytes. For example, totalLength 50 with totalFrame 3 and a
        // 60-byte merged payload keeps 46 bytes, always clamped to between 0 and the payload
        // length.
        int finalPayloadLength = totalLength - (totalFrame > 1 ? 4 : 0);
        finalPayloadLength = Math.max(0, Math.min(finalPayloadLength, payload.length));
        byte[] result = new byte[finalPayloadLength];
        System.arraycopy(payload, 0, result, 0, finalPayloadLength);
        return result;
    }

    public abstract T fromBytes(byte[] bytes);


    public boolean isWriteDone() {
        return writeDone;
    }

    public void setWriteDone(boolean writeDone) {
        this.writeDone = writeDone;
    }
}
