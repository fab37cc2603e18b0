/*
 * Holds the header fields and payload shared by physical and transport-layer frames; subclasses
 * fill them in and serialise through wrapBytes.
 */
package com.calrovia.android.ble.core.serializer.protocol;

import java.nio.ByteBuffer;

public abstract class BaseFrame {


    /**
     * Starts at 0, and LLayer discards a first frame whose total is 0 as carrying no message.
     */
    protected int totalFrame = 0;
    protected int totalLength;


    /**
     * Has no setter here, so only subclasses can assign it.
     */
    protected int frameLength;
    protected int frameSerialNumber;
    protected byte[] packetSerialNumber;
    protected byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public int getFrameLength() {
        return frameLength;
    }

    public int getFrameSerialNumber() {
        return frameSerialNumber;
    }

    public byte[] getPacketSerialNumber() {
        return packetSerialNumber;
    }

    public int getTotalFrame() {
        return totalFrame;
    }


    public int getTotalLength() {
        return totalLength;
    }

    public void setPacketSerialNumber(byte[] packetSerialNumber) {
        this.packetSerialNumber = packetSerialNumber;
    }

    public void setFrameSerialNumber(int frameSerialNumber) {
        this.frameSerialNumber = frameSerialNumber;
    }

    public abstract void wrapBytes(ByteBuffer byteBuffer);

}
