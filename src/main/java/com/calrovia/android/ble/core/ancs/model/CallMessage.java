/*
 * Encodes a call event as a small byte packet. Only state 1 (incoming, per the field doc) carries
 * the contact; any other state gives the fixed 4 bytes 1, 2, 0, 3 with no checksum.
 */
package com.calrovia.android.ble.core.ancs.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class CallMessage implements ANCSMessage {

    /**
     * 来电号码或联系人名字
     */
    private String contact;

    /**
     * 默认为0、来电1、呼出2、挂断3
     */
    private int state;

    public CallMessage() {
    }


    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public byte[] serialize() {

        ByteBuffer result;
        if (1 != state) {
            result = ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN);
            result.put((byte) 1).put((byte) 2).put((byte) 0).put((byte) 3);
        } else {
            byte[] temp = contact.getBytes();
            // A contact longer than 33 bytes is cut to its first 11 characters. For example, 12
            // characters of 3 bytes each (36 bytes) become 33 bytes. The field itself is
            // overwritten, so later calls see the shortened name.
            if (temp.length > 33) {
                contact = contact.substring(0, 11);
                temp = contact.getBytes();
            }
            // The layout is 1, 0, the contact bytes, then a 2-byte checksum, so capacity is the
            // contact length plus 4.
            result = ByteBuffer.allocate(4 + temp.length).order(ByteOrder.BIG_ENDIAN)
                    .put((byte) 1).put((byte) 0)
                    .put(temp);
            ByteBuffer checksumBuffer = ByteBuffer.allocate(2).putShort((short) calBytesSum(result));
            result.put(checksumBuffer.array());
        }

        return result.array();
    }

    private int calBytesSum(ByteBuffer byteBuffer) {
        byteBuffer.flip();
        int sum = 0;
        while (byteBuffer.hasRemaining()) {
            // Unlike AppMessage, this sums signed bytes, so 0xFF adds -1.
            sum += byteBuffer.get();
        }
        byteBuffer.limit(byteBuffer.capacity());
        return sum;
    }
}
