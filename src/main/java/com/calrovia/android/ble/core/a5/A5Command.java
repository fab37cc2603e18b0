/*
 * Maps each one-byte A5 protocol command value to an enum constant, and for a few constants
 * supplies the action that builds and sends the reply. fromCommand turns a received value into a
 * constant. decode turns a frame's payload into measurement objects through MeasureDataFactory.
 * getAction returns a handler or null; each handler fills a big-endian ByteBuffer, wraps it in an
 * A5TLFrame and passes it to the peripheral's link layer through writeValue. The pairing handlers
 * share state on the peripheral: the random number on its device info, the binding flag that LOGIN
 * reads, and the bind receiver callbacks.
 */
package com.calrovia.android.ble.core.a5;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.AbstractMutiMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.MeasureDataFactory;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.DateUtils;
import com.calrovia.android.ble.core.utils.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * A5系列命令
 */
public enum A5Command implements BasicCommand<A5Peripheral, A5TLFrame> {
    /**
     * 异常
     */
    EXCEPTION(0xFF),
    /**
     * 未知
     */
    UNKNOWN(0xFE),
    /**
     * 实时心率数据
     */
    REALTIME_HR(0x00),
    /**
     * 握手登录
     */
    LOGIN(0x62) {
        // Sends the login payload in one of two shapes, chosen by t.isBinding(). While binding, it
        // sends only the AA01 prefix and the byte 3. Otherwise it sends the prefix, byte 1, the
        // UTC bytes, the time-zone bytes and byte 2. PEDOMETER_PAIRING_CONFIRM clears the binding
        // flag, so a login after a successful bind takes the second shape.
        @Override
        public IAction getAction() {
            return (frame, t) -> {
                byte[] payload;
                ByteBuffer headerBuffer;
                if (t.isBinding()) {
                    headerBuffer = ByteBuffer.allocate(3).order(ByteOrder.BIG_ENDIAN);
                    headerBuffer.put(DataUtils.hexStringToBytes("AA01")).put((byte) 3);
                    payload = headerBuffer.array();
                } else {
                    // The allocated size must match the bytes written: writing more throws
                    // BufferOverflowException, and writing fewer leaves zero bytes at the end,
                    // because array() returns the whole backing array.
                    headerBuffer = ByteBuffer.allocate(9).order(ByteOrder.BIG_ENDIAN);
                    headerBuffer.put(DataUtils.hexStringToBytes("AA01")).put((byte) 1).put(DateUtils.getUtcBytes()).put(DateUtils.getTimeZone()).put((byte) 2);
                    payload = headerBuffer.array();
                }

                A5TLFrame sub = new A5TLFrame();
                // The first byte 0x80 has its high bit set, which A5LLFrame.fromBytes reads as the
                // mark of a first frame; A5LLayer.writeValue copies these two bytes to the front
                // of the first chunk.
                sub.setPacketSerialNumber(new byte[]{(byte) 0x80, (byte) 0x01});
                sub.setPayload(payload);
                sub.setCommand(A5Command.LOGIN);
                sub.setAckFrame(false);
                t.getlLayer().writeValue(sub, null);
            };
        }
    },
    /**
     * 收包应答命令
     */
    PACKET_RESPONSE_COMMAND(0x01),
    /**
     * 推送消息-来电
     */
    PUSH_CALL_MESSAGE(0x02),
    /**
     * 推送消息-消息提醒
     */
    PUSH_ANCS_MESSAGE(0x03),
    /**
     * 用户信息推送
     */
    PUSH_USER_INFO_TO_PEDOMETER(0x68),
    /**
     * 闹钟信息推送
     */
    PUSH_ALARM_CLOCK_TO_PEDOMETER(0x69),
    /**
     * 来电提醒推送
     */
    PUSH_CALLS_TO_REMIND_TO_PEDOMETER(0x6A),
    /**
     * 心率检测推送
     */
    PUSH_HEART_RATE_DETECTION_PEDOMETER(0x6D),
    /**
     * 久坐推送
     */
    PUSH_SEDENTARY_TO_PEDOMETER(0x6E),
    /**
     * 防丢推送
     */
    PUSH_ANTI_LOST(0x6F),
    /**
     * 心率检测推送
     */
    PUSH_HEART_DETECTION(0x76),
    /**
     * 夜间模式推送
     */
    PUSH_ATNIGHT(0x77),
    /**
     * 勿扰推送
     */
    PUSH_DISTURB(0xB3),
    /**
     * 消息提醒推送
     */
    PUSH_MESSAGE_REMINDER_APP_ID_ENABLE(0xB6),
    /**
     * 佩戴方式推送
     */
    PUSH_WEARING_WAY(0x7A),
    /**
     * 屏幕模式推送
     */
    PUSH_SCREEN_MODE(0x7D),
    /**
     * 界面定制推送
     */
    PUSH_PAGE_CUSTOM(0x7E),
    /**
     * 时钟表盘推送
     */
    PUSH_CLOCK_DIA_STYLE(0xA1),
    /**
     * 自动识别数据推送
     */
    PUSH_AUTO_RECOGNITION(0xA2),
    /**
     * 事件提醒推送
     */
    PUSH_EVENT_REMINDER(0xA3),
    /**
     * 多项鼓励信息推送
     */
    PUSH_ENCOURAGE_MULTI(0xA5),
    /**
     * 天气推送
     */
    PUSH_WEATHER(0xA6),

    /**
     * 单位推送
     */
    PUSH_UNIT(0x78),

    /**
     * 时间格式推送
     */
    PUSH_TIME_FORMAT(0x79),
    /**
     * 心率预警推送
     */
    PUSH_HEART_RATE_ALERT(0xA8),
    /**
     * GPS状态推送
     */
    PUSH_GPS_STATE(0xA7),
    /**
     * 外设控制推送
     */
    PUSH_CONTROL_STATUS(0xA9) {
        // Sends an eight-byte request under the fixed serial number 0x80 0x03: the prefix, this
        // command's own value, a zero int and a zero byte. PEDOMETER_PAIRING_CONFIRM names this
        // command as its next command.
        @Override
        public IAction getAction() {
            return (frame, t) -> {
                byte[] payload;
                ByteBuffer headerBuffer;
                headerBuffer = ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN);
                headerBuffer.put(DataUtils.hexStringToBytes("AA01")).put((byte) PUSH_CONTROL_STATUS.getCommandValue()).putInt(0).put((byte) 0);
                payload = headerBuffer.array();

                A5TLFrame sub = new A5TLFrame();
                sub.setAckFrame(false);
                sub.setCommand(A5Command.PUSH_CONTROL_STATUS);
                sub.setPayload(payload);
                sub.setPacketSerialNumber(new byte[]{(byte) 0x80, (byte) 0x03});
                t.getlLayer().writeValue(sub, null);
            };
        }
    },
    /**
     * 运动信息推送
     */
    PUSH_SPORTS_INFO(0xAB),
    /**
     * 游泳信息推送
     */
    PUSH_SWIMMING_INFO(0xAC),
    /**
     * 语言推送
     */
    PUSH_LANGUAGE(0xAA),
    /**
     * 功能开关控制推送
     */
    PUSH_FUNCTION_SWITCH(0xAD),
    /**
     * MB鼓励信息推送
     */
    PUSH_MOMBO_PLUS_ENCOURAGE_INFO(0x70),
    /**
     * MB心率范围推送
     */
    PUSH_MOMBO_PLUS_HEART_RATE_RANGE(0x71),
    /**
     * 根据年龄推送心率范围
     */
    PUSH_MOMBO_PLUS_HEART_RATE_RANGE_FOR_AGE(0x74),
    /**
     * 查询设备配置信息
     */
    QUERY_DEVICE_CONFIG_INFO(0x66),
    /**
     * 计步设备信息查询
     */
    PEDOMETER_DEVICE_INFO(0x50) {
        // Answers a device-info query by marking the peripheral CONNECTED, then replying with the
        // prefix, this command's value, the UTC bytes and a fixed block of floats, ints and bytes.
        @Override
        public IAction getAction() {
            return (frame, t) -> {
                // Any of the 30 bytes left unwritten stay zero in array(); writing more than 30
                // throws BufferOverflowException.
                final ByteBuffer bitbuf = ByteBuffer.allocate(30).order(ByteOrder.BIG_ENDIAN);
                //计步设备信息查询
                bitbuf.put(DataUtils.hexStringToBytes("AA01"));
                bitbuf.put((byte) PEDOMETER_DEVICE_INFO.getCommandValue());
                byte[] data = bitbuf.put(DateUtils.getUtcBytes()).putFloat(75.0f).putFloat(1.8f)
                        .put((byte) 1).putInt(7000).putInt(0).put((byte) 0).put((byte) 1)
                        .put((byte) 8).put((byte) 0).put((byte) 22).put((byte) 0).array();

                t.updateConnectStatus(ConnectionState.CONNECTED);
                A5TLFrame sub = new A5TLFrame();
                sub.setAckFrame(false);
                sub.setCommand(PEDOMETER_DEVICE_INFO);
                sub.setPayload(data);
                // The reply echoes the query's packet serial number, where LOGIN uses a fixed one.
                sub.setPacketSerialNumber(frame.getPacketSerialNumber());
                t.getlLayer().writeValue(sub, null);
            };
        }
    },
    /**
     * 当天计步纪录
     */
    DAILY_MEASUREMENT_DATA(0x51),
    /**
     * 睡眠记录
     */
    SLEEP_DATA(0x52),
    /**
     * 心率记录
     */
    HEART_RATE_DATA(0x53),
    /**
     * 单次计步数据记录
     */
    PER_HOUR_MEASUREMENT_DATA(0x57),
    /**
     * 游泳趟数记录
     */
    SWIMMING_LAPS(0x64),
    /**
     * 血氧数据记录
     */
    BLOOD_OXYGEN_DATA(0x65),
    /**
     * 上报设备配置信息
     */
    UPLOAD_DEVICE_CONFIG_INFO(0x67),
    /**
     * 跑步实时状态数据
     */
    RUNNING_STATUS_DATA(0x72),
    /**
     * 跑步实时心率数据
     */
    RUNNING_HEART_RATE_DATA(0x73),
    /**
     * 心率统计信息
     */
    HEART_RATE_STATISTICS(0x75),
    /**
     * 跑步实时消耗数据
     */
    RUNNING_CALORIE_DATA(0x7F),
    /**
     * 运动控制
     */
    SPORT_CONTROL(0xAF),
    /**
     * 有氧运动通知
     */
    NOTIFY_AEROBIC(0xEB),
    /**
     * 开始结束运动通知
     */
    SPORTS_MODE_NOTIFY(0xE1),
    /**
     * 运动开始实时数据（步频步幅）
     */
    SPORTS_STATUS_DATA(0xE2),
    /**
     * 配速实时数据
     */
    SPORTS_PACE_DATA(0xE4),
    /**
     * 运动心率数据
     */
    SPORTS_HEART_RATE_DATA(0xE5),
    /**
     * 运动消耗数据
     */
    SPORTS_CALORIE_DATA(0xE6),
    /**
     * 心跳数据
     */
    HEART_BEAT_DATA(0xE8),
    /**
     * 设备发送Log信息
     */
    DEVICE_LOG_INFO(0xEA),
    /**
     * 计步新数据格式
     */
    NEW_MEASURE_DATA(0xE9),
    /**
     * CP计步设备配对
     */
    PEDOMETER_PAIRING_RANDOM(0x7b) {
        // Reads six bytes at payload offsets 3 to 8, turns them into a string with
        // asciiCodeBytes2String and stores it on the device info. It then notifies the bind
        // receiver, if one is set. No reply is sent, and A5LLayer.onReceiveFullPackage also skips
        // the ack for this command. A payload shorter than 9 bytes throws
        // BufferUnderflowException.
        @Override
        public IAction getAction() {
            return (frame, t) -> {
                ByteBuffer payload = ByteBuffer.wrap(frame.getPayload()).order(ByteOrder.BIG_ENDIAN);
                payload.position(3);
                byte[] randomBytes = new byte[6];
                payload.get(randomBytes);
                t.getDeviceInfo().setRandomNumber(DataUtils.asciiCodeBytes2String(randomBytes));
                if (t.getBindReceiver() != null) {
                    t.getBindReceiver().onReceiveRandomNumberRequest();
                }
            };
        }
    },
    /**
     * CP计步设备配对
     */
    PEDOMETER_PAIRING_CONFIRM(0xE3) {
        // Replies with the prefix, this command's value, a zero byte, UTC and time-zone bytes,
        // byte 2 and two floats, echoing the request's serial number. It then clears the binding
        // flag, records t.getId() as bonded with BleDeviceManager and reports BIND_SUCCESS.
        @Override
        public IAction getAction() {
            return (frame, t) -> {
                byte[] payload;
                ByteBuffer headerBuffer;
                headerBuffer = ByteBuffer.allocate(18).order(ByteOrder.BIG_ENDIAN);
                headerBuffer.put(DataUtils.hexStringToBytes("AA01")).put((byte) PEDOMETER_PAIRING_CONFIRM.getCommandValue()).put((byte) 0).put(DateUtils.getUtcBytes()).put(DateUtils.getTimeZone()).put((byte) 2).putFloat(75.0f).putFloat(1.8f);
                payload = headerBuffer.array();
                A5TLFrame sub = new A5TLFrame();
                sub.setAckFrame(false);
                sub.setPayload(payload);
                sub.setPacketSerialNumber(frame.getPacketSerialNumber());
                sub.setCommand(A5Command.PEDOMETER_PAIRING_CONFIRM);
                t.getlLayer().writeValue(sub, null);
                t.setBinding(false);
                BleDeviceManager.getDefaultManager().addBondedMac(t.getId());

                if (t.getBindReceiver() != null) {
                    t.getBindReceiver().onReceiveBindState(BindState.BIND_SUCCESS);
                }
            };
        }

        // After a confirmed pairing the next command is PUSH_CONTROL_STATUS; constants without an
        // override return null.
        @Override
        public BasicCommand nextCommand(A5Peripheral peripheral) {
            return A5Command.PUSH_CONTROL_STATUS;
        }
    };
    /**
     * 命令值
     */
    int commandValue;

    /**
     * Values run from 0x00 to 0xFF and are compared as ints, not as signed bytes.
     */
    A5Command(int commandValue) {
        this.commandValue = commandValue;
    }

    /**
     * 获取枚举类对应的命令字
     *
     * @return 命令字
     */
    @Override
    public int getCommandValue() {
        return commandValue;
    }

    /**
     * Asks MeasureDataFactory for a measurement object for this command; null yields an empty
     * list. Multi-record types decode the payload into a list. Other types decode into themselves
     * and are wrapped in a one-element fixed-size list. Each result gets a fresh random UUID as id
     * and the peripheral's device info. Any exception is logged and becomes an empty list, so null
     * is never returned.
     */
    @Override
    public List<AbstractMeasureData> decode(A5TLFrame frame, A5Peripheral t) {
        try {
            AbstractMeasureData item = MeasureDataFactory.getInstance().create(this);
            if (item == null) {
                return Collections.emptyList();
            }
            List<AbstractMeasureData> list = null;
            if (item instanceof AbstractMutiMeasureData) {
                list = ((AbstractMutiMeasureData) item).decodeList(frame.getPayload());
            } else {
                item.decode(frame.getPayload());
                list = Arrays.asList(item);
            }
            Stream.of(Optional.ofNullable(list).orElse(Collections.emptyList())).forEach(measureData -> {
                measureData.setId(UUID.randomUUID().toString());
                measureData.setDeviceInfo(t.getDeviceInfo());
            });
            return list == null ? Collections.<AbstractMeasureData>emptyList() : list;
        } catch (Exception e) {
            Log.e(e, e.getMessage() + " for data: " + frame.getPayload());
        }
        return Collections.emptyList();
    }

    /**
     * Scans values() in declaration order and returns the first constant with an equal value, or
     * UNKNOWN when none matches. The argument must be unsigned: 0x7B gives
     * PEDOMETER_PAIRING_RANDOM, while a sign-extended byte such as -1 gives UNKNOWN, not EXCEPTION
     * (0xFF).
     */
    public static A5Command fromCommand(final int commandValue) {
        for (A5Command command : values()) {
            if (command.getCommandValue() == commandValue) {
                return command;
            }
        }
        return A5Command.UNKNOWN;
    }

    /**
     * A null action makes A5LLayer.onReceiveFullPackage send the generic ack itself; constants
     * that override this send their own reply or none.
     */
    @Override
    public IAction getAction() {
        return null;
    }

    @Override
    public BasicCommand nextCommand(A5Peripheral peripheral) {
        return null;
    }

}
