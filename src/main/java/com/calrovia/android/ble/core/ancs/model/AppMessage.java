/*
 * Holds one app notification and encodes it in one of two byte layouts. Until isGetContent is set,
 * it produces a short header packet with the title trimmed to 32 bytes. After that it produces
 * 250-byte blocks that carry the title and content, trimmed to the lengths set earlier. Each
 * instance takes its id from a static counter that all instances share. Every packet or block ends
 * in a 2-byte sum of its unsigned bytes.
 */
package com.calrovia.android.ble.core.ancs.model;

import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.utils.StringUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppMessage implements ANCSMessage {


    /**
     * Incremented before use, so the first message created gets id 1.
     */
    private static int autoId = 0;


    /**
     *
     * <p>
     *      消息类型
     *
     */
    private MessageType messageType;

    /**
     * <p>
     *     消息标题
     *
     */

    private String title;

    /**
     *<p>
     *      消息内容
     *
     */
    private String content;


    /**
     * <p>
     *     消息的id
     *
     */
    private int id;

    /**
     * A value of -1 means no length was requested, so that field is left out of the blocks; the
     * same holds for contentLength.
     */
    private int titleLength = -1;

    private int contentLength = -1;

    private int unreadCount;

    private int resendCount;

    /**
     * Chooses the layout used by serialize: the header packet when false, the content blocks when
     * true.
     */
    private boolean isGetContent = false;

    private boolean writeSuccess = false;


    public AppMessage() {
        this.id = ++autoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLength(int contentLength) {
        this.contentLength = contentLength;
    }

    public void setGetContent(boolean getContent) {
        isGetContent = getContent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public void setResendCount(int resendCount) {
        this.resendCount = resendCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLength(int titleLength) {
        this.titleLength = titleLength;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setWriteSuccess(boolean writeSuccess) {
        this.writeSuccess = writeSuccess;
    }

    @Override
    public byte[] serialize() {


        ByteBuffer result = null;
        if (!isGetContent) {
            byte[] temp = StringUtils.trimWithByteLen(title, 32).getBytes();
            // The layout is 4, 0, appId (2 bytes), unread count (1 byte), id (4), title length
            // (2), the title, then a 2-byte checksum, so the size is 13 plus the title length. A
            // 2-byte title gives 15 bytes, and an unread count of 300 is cut to its low byte, 44.
            result = ByteBuffer.allocate(13 + temp.length).order(ByteOrder
                    .BIG_ENDIAN).put((byte) 4).put((byte) 0).putShort((short) messageType.getAppId())
                    .put((byte) unreadCount)
                    .putInt(id).putShort((short) temp.length)
                    .put(temp);
            // calBytesSum leaves the position at the end of the title, so the checksum fills the
            // last 2 bytes. A sum above 65535 keeps only its low 16 bits.
            ByteBuffer checksumBuffer = ByteBuffer.allocate(2).putShort((short) calBytesSum(result));
            result.put(checksumBuffer.array());

        } else {
            result = createBlocks();
            result.flip();
        }
        // array() returns the whole backing array, so the block layout comes out as a multiple of
        // 250 bytes, with each block's unused tail left zero.
        return result.array();

    }


    private ByteBuffer createBlocks() {

        String textContent = content;
        String title = this.title;
        byte[] titleBytes = null;
        if (titleLength != -1) {
            titleBytes = StringUtils.trimWithByteLen(title, titleLength).getBytes();
            // An empty trimmed field becomes a single space, so a requested field is never sent
            // with no data.
            if (titleBytes == null || titleBytes.length == 0) {
                titleBytes = " ".getBytes();
            }
        }
        byte[] contentBytes = null;
        if (contentLength != -1) {
            contentBytes = StringUtils.trimWithByteLen(textContent, contentLength).getBytes();
            if (contentBytes == null || contentBytes.length == 0) {
                contentBytes = " ".getBytes();
            }
        }


        List<ByteBuffer> blocks = new ArrayList<>();
        // Title fields (type 2) are written before content fields (type 3), and both can share a
        // block.
        createBlocks((byte) 0x2, titleBytes, blocks);
        createBlocks((byte) 0x3, contentBytes, blocks);


        ByteBuffer result = ByteBuffer.allocate(blocks.size() * 250);
        // 将所有子包拼成一个整数据包
        Stream.of(blocks).forEach(block -> {
            // Data stops at position 248 at most, so the 2-byte checksum always fits within the
            // 250-byte block. The whole 250-byte array is then copied, which gives each block a
            // fixed slot in the result.
            block.putShort((short) calBytesSum(block));
            block.flip();
            result.put(block.array());
        });
        result.flip();

        return result;
    }


    private void createBlocks(byte contentType, byte[] bytes, List<ByteBuffer> blocks) {
        if (bytes != null) {
            int start = 0;
            while (start < bytes.length) {
                ByteBuffer value = null;
                if (!blocks.isEmpty()) {
                    value = blocks.get(blocks.size() - 1);
                }
                // A block counts as full at position 248, which keeps 2 bytes free for the
                // checksum.
                if (value == null || value.position() == 248) {
                    value = ByteBuffer.allocate(250);
                    value.put((byte) 0xc1);
                    value.put((byte) 0x4);
                    value.putInt(id);
                    // The total-block count goes in byte 6, which is skipped here and filled in
                    // below once the count is known.
                    value.position(value.position() + 1);
                    blocks.add(value);
                    // The index is written after the block is added, so blocks are numbered from
                    // 1. Byte 7 holds it, which puts the 8-byte header before the fields.
                    value.put((byte) blocks.size());
                }
                // The length is that of the whole field, not of this chunk, and it is repeated in
                // each block the field continues into. For example, 600 content bytes fill 237
                // bytes in block 1, 237 in block 2 and 126 in block 3.
                value.put(contentType).putShort((short) bytes.length);
                int end = start + Math.min(248 - value.position(), bytes.length - start);
                value.put(Arrays.copyOfRange(bytes, start, end));
                start = end;
                // 更新每个子包的总包数
                Stream.of(blocks).forEach(block -> {
                    int position = block.position();
                    block.position(6);
                    block.put((byte) blocks.size());
                    block.position(position);
                });
            }
        }
    }

    /**
     * Sums the unsigned bytes from 0 to the current position; for example, 0xFF and 0x01 give 256.
     * It then resets the limit so that later puts append after the data already written.
     */
    private int calBytesSum(ByteBuffer byteBuffer) {
        byteBuffer.flip();
        int sum = 0;
        while (byteBuffer.hasRemaining()) {
            sum += (byteBuffer.get() & 0xFF);
        }
        byteBuffer.limit(byteBuffer.capacity());
        return sum;
    }


    public int getId() {
        return id;
    }

    public int getResendCount() {
        return resendCount;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
