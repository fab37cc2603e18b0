/*
 * Commands on the A5 device's notification channel. CALL_STOP answers or rejects an incoming phone
 * call and replies with a 5-byte result, GET_APP_MSG_CONTENT records the title and content lengths
 * requested and sends the stored message, and APP_MSG_RESPONSE checks the delivery result and
 * resends a failed message. fromCommand maps a command number to its constant, falling back to
 * UNKNOWN, whose action is the enum default of null. Every reply goes out through sendANCSMessage
 * on the A5 peripheral.
 */
package com.calrovia.android.ble.core.a6;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.a5.A5Peripheral;
import com.calrovia.android.ble.core.a5.A5TLFrame;
import com.calrovia.android.ble.core.ancs.ANCS;
import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.ancs.utils.PhoneCall;
import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.utils.Log;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Apple通知
 */

public enum ANCSCommand implements BasicCommand<A5Peripheral, A5TLFrame> {
    // 未知
    UNKNOWN(-1),
    // 打电话指令
    CALL_STOP(0xA0) {
        @Override
        public IAction<A5Peripheral> getAction() {
            return (frame, peripheral) -> {
                byte[] payload = frame.getPayload();
                byte[] respData = new byte[5];  // 响应数据
                // The checksum is the big-endian 16-bit value in bytes 5 and 6 and must equal the
                // sum of bytes 2 to 4; on a mismatch the reply carries result 0x00.
                int cks = ((payload[5] & 0xFF) << 8) + (payload[6] & 0xFF);
                int result = (payload[2] & 0xFF) + (payload[3] & 0xFF) + (payload[4] & 0xFF);
                respData[0] = (byte) 0xC0;    // 通知响应命令
                respData[1] = payload[3];     // cmd id
                respData[2] = 0x00;  // 是否接电话  0x00拒接， 0x01：接电话
                if (cks == result) { // 校验一致
                    // 判断cmdId
                    if (payload[3] == 0x01) {
                        // 判断是否是接电话，还是拒接电话
                        if (payload[4] == (byte) 0x01) {
                            // Answering is requested, and the result byte reports whether
                            // answering worked.
                            boolean receiveCall = PhoneCall.receiveCall();
                            respData[2] = receiveCall ? (byte) 0x01 : (byte) 0x00;
                        } else {
                            // Any other value rejects the call and reports 0x01.
                            PhoneCall.stopCall(ApplicationContext.context);
                            respData[2] = 0x01;
                        }
                    }
                }
                respData[3] = 0x00; // check sum高位 暂填0
                // Low byte of the sum of the first three reply bytes. Example: accepting with cmd
                // id 0x01 gives C0 01 01 00 C2.
                respData[4] = (byte) (respData[0] + respData[1] + respData[2]);

                peripheral.sendANCSMessage(respData);
            };
        }
    },
    // 获取APP消息的内容
    GET_APP_MSG_CONTENT(0xA1) {
        @Override
        public IAction<A5Peripheral> getAction() {
            return (frame, peripheral) -> {
                byte[] data = frame.getPayload();
                AppMessage message = this.parseAppMessage(data);
                peripheral.sendANCSMessage(message.serialize());
            };
        }

        private AppMessage parseAppMessage(byte[] data) {
            byte[] appIdByte = new byte[4];
            // App id: big-endian int from bytes 4 to 7.
            System.arraycopy(data, 4, appIdByte, 0, 4);
            ByteBuffer buffer = ByteBuffer.allocate(4).put(appIdByte);
            buffer.flip();
            int id = buffer.getInt();

            // 数据赋值
            AppMessage message = ANCS.getInstance().queryAppMessage(id);
            message.setGetContent(true);

            // Attribute records run from byte 8 up to, but not including, the last two bytes.
            int limit = data.length - 8 - 2;
            if (limit > 0) {
                byte[] content = new byte[limit];
                System.arraycopy(data, 8, content, 0, limit);

                for (int i = 0; i < limit; ) {
                    // Each record is 3 bytes: attribute id, then a 2-byte big-endian length, with
                    // no value bytes after it. Example: 02 00 20 03 00 80 sets title length 32 and
                    // content length 128.
                    byte attrId = content[i];// 属性ID
                    // 2位data长度
                    byte[] contentLengthBytes = new byte[2];
                    System.arraycopy(content, i + 1, contentLengthBytes, 0, 2);
                    ByteBuffer contentLengthBuffer = ByteBuffer.allocate(2).put(contentLengthBytes);
                    contentLengthBuffer.flip();
                    short length = contentLengthBuffer.getShort();
                    i = i + 3; // 属性ID + 2位长度

                    switch (attrId) {
                        case 0x02 : // 消息标题
                            message.setTitleLength(length);
                            break;
                        case 0x03 : // 消息内容
                            message.setContentLength(length);
                            break;
                        default:
                            // An unknown attribute id ends parsing.
                            i = limit;
                            break;
                    }
                }
            }

            return message;
        }
    },
    // APP信息（推送）
    APP_MSG_RESPONSE(0x04) {
        @Override
        public IAction<A5Peripheral> getAction() {
            return (a5TLFrame, peripheral) -> {
                byte[] payload = a5TLFrame.getPayload();
                // App id
                byte[] appIdBytes = new byte[4];
                System.arraycopy(payload, 4, appIdBytes, 0, 4);
                ByteBuffer buffer = ByteBuffer.allocate(4).put(appIdBytes);
                buffer.flip();
                int appId = buffer.getInt();
                // 响应结果：0x01：成功；0x02：title空；0x03：content空；0x04：成功 实际title超过最大值， 直接完成推送
                boolean success = (payload[8] == 0x01 || payload[8] == 0x04) && this.checkSum(payload);

                // Success needs status 0x01 or 0x04 in byte 8 and a valid checksum; the result is
                // stored on the message.
                AppMessage message = ANCS.getInstance().queryAppMessage(appId);
                message.setWriteSuccess(success);

                if (!success) {
                    int resendCount = message.getResendCount();
                    // Counts 0, 1 and 2 each resend, so a message is retried at most three times;
                    // the next failure resets the count to 0 without sending, which allows a fresh
                    // round of three.
                    if (resendCount < 3) {
                        // 重试
                        peripheral.sendANCSMessage(message.serialize());
                        message.setResendCount(message.getResendCount() + 1);
                    } else {
                        // 重置状态
                        message.setResendCount(0);
                    }
                }
            };

        }

        private boolean checkSum(byte[] data) {
            boolean result = false;
            try {
                // Byte 1 gives the checksum offset: bytes 2 up to it are summed and compared with
                // the big-endian 16-bit value at that offset and the next. Example: byte 1 = 0x09
                // sums bytes 2 to 8 against bytes 9 and 10.
                int contentLength = data[1] & 0xFF;
                int checksum = 0;
                for (int i = 2; i < contentLength; i++) {
                    checksum += data[i] & 0xFF;
                }

                int realSum = ((data[contentLength] & 0xFF) << 8) + (data[contentLength + 1] & 0xFF);
                result = realSum == checksum;

            } catch (Exception ex) {
                // An out-of-range offset throws here; the error is logged and the check fails.
                Log.e(ex, Optional.ofNullable(ex.getMessage()).orElse("NPE"));
            }
            return result;
        }
    };

    int command;

    ANCSCommand(int command) {
        this.command = command;
    }

    public static ANCSCommand fromCommand(int command) {
        // Linear search over all constants; an unmatched number returns UNKNOWN.
        ANCSCommand[] values = ANCSCommand.values();
        for (ANCSCommand nowCommand : values) {
            if (nowCommand.command == command) {
                return nowCommand;
            }
        }
        return UNKNOWN;
    }

    @Override
    public int getCommandValue() {
        return this.command;
    }

    @Override
    public List<AbstractMeasureData> decode(A5TLFrame a5TLFrame, A5Peripheral peripheral) {
        // No constant decodes measurement data; callers get null.
        return null;
    }

    @Override
    public IAction<A5Peripheral> getAction() {
        return null;
    }

    @Override
    public BasicCommand nextCommand(A5Peripheral peripheral) {
        return null;
    }
}
