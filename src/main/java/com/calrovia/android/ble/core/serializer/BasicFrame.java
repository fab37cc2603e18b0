/*
 * Parses one BLE packet into header fields and a hex-encoded payload, and for multi-frame packets
 * strips and checks a trailing CRC32. fromBytes must run first, since verify works on the data it
 * stored.
 */
package com.calrovia.android.ble.core.serializer;

import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import lombok.Getter;
import lombok.Setter;

/**
 * 比如秤和手环的数据封装
 */
@Getter
@Setter
public class BasicFrame {

    private static final int FRAME_HEADER_LENGTH = 0x02;
    private static final int FRAME_CRC_LENGTH = 0x04;

    /**
     * Payload byte count from header byte 1, not counting the two header bytes.
     */
    private int frameLength;

    private int frameCount;
    private int frameSerialNumber;

    /** 十六进制字符串 */
    private String data;
    private String crc32Value;
    private short packetCommand;
    private boolean isVerified;


    private int dataType;
    /**
     * 类别
     **/
    private byte categoryId;
    private String commandVersion;
    private String packetSerialNumber;
    protected int totalPacketLength;
    private byte[] contentData;
    private byte port;

    public BasicFrame fromBytes(byte[] data) throws IllegalArgumentException {
        // A packet of two bytes or fewer has no payload, so the frame is returned unchanged.
        if (data.length <= FRAME_HEADER_LENGTH) {
            Log.w("无法解析的包");
            return this;
        }
        //byte 是有符号整数了， 进行位移操作之前需要将有符号转换为无符号
        setFrameLength(data[1] & 0xFF);
        // Byte 0 packs count and serial: 0x31 gives frameCount 3 and frameSerialNumber 1; masking
        // with 0xF discards the sign bits the shift carries in.
        setFrameCount(data[0] >> 4 & 0xF);
        setFrameSerialNumber(data[0] & 0xF);
        // If the declared length overruns the packet, the header fields stay set but data keeps
        // its previous value.
        if (getFrameLength() + 2 > data.length) {
            return this;
        }
        //多帧包的首帧带有包命令
        if (getFrameSerialNumber() == 0 && getFrameCount() != 0) {
            byte[] bytes = new byte[2];
            System.arraycopy(data,
                             2,
                             bytes,
                             0,
                             bytes.length);
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            buffer.order(ByteOrder.BIG_ENDIAN);
            packetCommand = buffer.getShort();
        }
        byte[] tempData = new byte[getFrameLength()];
        System.arraycopy(data, FRAME_HEADER_LENGTH, tempData, 0, tempData.length);
        setData(DataUtils.byte2hexString(tempData));
        return this;
    }

    public boolean isAckPackage() {
        return frameCount == 0 && frameSerialNumber == 0;
    }

    /**
     * True once the given serial reaches frameCount, or at once for an ack frame.
     */
    public boolean isCompleted(int serialNumber) {
        return serialNumber == frameCount || isAckPackage();
    }

    public boolean isHeaderFrame() {
        return this.frameSerialNumber == 0;
    }

    public void verify() {
        this.setVerified(true);

        // Frames with a count of 0 or 1 carry no CRC and stay verified; with frameLength 10, 20
        // hex chars split into 12 of payload and an 8-char CRC.
        if (this.getFrameCount() > 1) {
            String hexDataContent = this.getData();
            hexDataContent = hexDataContent.substring(0, Math.min(hexDataContent.length(), getFrameLength() * 2));
            this.setData(hexDataContent);

            //下面进行crc32校验
            hexDataContent = this.getData();
            String crcData = hexDataContent.substring(hexDataContent.length() - FRAME_CRC_LENGTH * 2);
            hexDataContent = hexDataContent.substring(0, hexDataContent.length() - FRAME_CRC_LENGTH * 2);
            this.setCrc32Value(crcData);
            this.setData(hexDataContent);

            this.setVerified(crcData.equalsIgnoreCase(DataUtils.get_crc32_string(this.getData())));
        }
    }
}
