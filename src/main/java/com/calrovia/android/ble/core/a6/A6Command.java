/*
 * Handles the command set of the A6 link protocol: each constant pairs a protocol command value
 * with an optional action, run with a received frame and its peripheral, and an optional choice of
 * the command that follows it. Actions read the received payload, store results on the peripheral
 * and often write a reply frame through its link layer. Later steps depend on state that earlier
 * ones leave on the peripheral: the validation code and sync user number from receiver auth, the
 * init settings from receiver init, and the binding flag. decode turns a frame payload into
 * measure data objects tagged with the peripheral's device info.
 */
package com.calrovia.android.ble.core.a6;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.AbstractMutiMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.MeasureDataFactory;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.DateUtils;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.UnsignedBytes;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public enum A6Command implements BasicCommand<A6Peripheral, A6TLFrame> {
    /**
     * Constants declared without a body keep the enum-level defaults: a null action and a null
     * next command.
     */
    ACK_COMMAND(0x00),
    //注册命令
    DEVICE_REGISTE_DEVICE_ID(0x01) {
        @Override
        public IAction getAction() {
            return (t, p) -> {
                // The network request runs on the io scheduler and its result is delivered on the
                // Android main thread, so the frame write below happens on the main thread.
                Observable<String> applyDeviceIdForBTSDK = Observable.create((ObservableEmitter<String> e) -> {
                    HttpURLConnection connection = HttpsConnection.createPostConnection("https://api.vendor.example/device-rest/api/device/apply/v1.0/applyDeviceIdForBTSDK");
                    try {
                        JSONObject jsonBody = new JSONObject();
                        jsonBody.put("model", p.getDeviceInfo().getModelNumber());
                        // The MAC is sent as bare hex digits, so "AA:BB:CC:DD:EE:FF" is sent as
                        // "AABBCCDDEEFF".
                        jsonBody.put("mac", p.getId().replace(":", ""));
                        jsonBody.put("hardwareVersion", p.getDeviceInfo().getHardwareVersion());
                        jsonBody.put("softwareVersion", p.getDeviceInfo().getSoftwareVersion());
                        HttpsConnection.setRequestBody(connection, jsonBody);
                        final int responseCode = connection.getResponseCode();
                        // A non-200 status does not raise an error; it emits a null id to the
                        // success handler.
                        if (responseCode != HttpsURLConnection.HTTP_OK) {
                            Log.e("Could not retrieve response code from HttpUrlConnection." + responseCode);
                            e.onNext(null);
                        } else {
                            final String response = HttpsConnection.getResponseBody(connection);
                            JSONObject result = new JSONObject( response );
                            String deviceId = null;
                            // A response with no "data" object leaves deviceId null, which is what
                            // gets emitted.
                            if (result != null && result.optJSONObject("data") != null) {
                                JSONObject data = result.optJSONObject("data");
                                deviceId = data.optString("deviceId");
                            }
                            e.onNext(deviceId);
                        }
                    } finally {
                        connection.disconnect();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

                applyDeviceIdForBTSDK.subscribe((deviceId) -> {
                    final byte[] bytes = DataUtils.hexStringToBytes(deviceId.replaceAll(":", ""));
                    // The 9-byte buffer holds 2 lead bytes, the id bytes and 1 trailing byte, so
                    // it fits a 12-hex-digit id (6 bytes); a longer id overflows the buffer, and a
                    // shorter one leaves zero bytes at the end.
                    byte[] bytesSend = ByteBuffer.allocate(9)
                            .put(new byte[]{00, 01})
                            .put(bytes)
                            .put((byte) 01).array();
                    // The id is stored in its colon-free form only if it arrived that way; the
                    // colons are removed just for the byte conversion.
                    p.getDeviceInfo().setDeviceId(deviceId);

                    A6TLFrame frame = new A6TLFrame();
                    frame.setPayload(bytesSend);
                    frame.setCommand(DEVICE_REGISTE_DEVICE_ID);
                    frame.setAckFrame(false);
                    p.getlLayer().writeValue(frame, null);

                }, error -> {
                    // Any failure in the request chain drops the connection and reports
                    // WRITE_DEVICE_ID_FAILED to the bind receiver on the main thread.
                    p.disconnect();
                    Observable.create((e) -> p.getBindReceiver().onReceiveBindState(BindState.WRITE_DEVICE_ID_FAILED))
                            .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                });
            };
        }
    },
    //注册结果返回
    DEVICE_REGISTE_RESULT(0x02) {
        @Override
        public IAction getAction() {
            return ((t, p) -> {
                Log.i("register result : " + DataUtils.byte2hex(t.getPayload()));
            });
        }
    },
    //绑定询问
    DEVICE_A6_BIND_NOTICE(0x03) {
        @Override
        public IAction getAction() {
            return ((t, p) -> {
                // The 4-byte reply to the bind notice is written only after a 200 ms delay.
                Observable.timer(200, TimeUnit.MILLISECONDS)
                        .subscribe(aLong -> {
                            byte[] bytes = ByteBuffer.allocate(4)
                                    .put((byte) 0x00)
                                    .put((byte) 0x03)
                                    .put((byte) 0x01)
                                    .put((byte) 0x01)
                                    .array();
                            A6TLFrame frame = new A6TLFrame();
                            frame.setCommand(DEVICE_A6_BIND_NOTICE);
                            frame.setPayload(bytes);
                            frame.setAckFrame(false);
                            p.getlLayer().writeValue(frame, null);
                        });
            });
        }
    },
    //绑定确认结果
    DEVICE_A6_BIND_RESULT(0x04) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            // A fat scale stops the chain here, while any other device type goes on to fetch blood
            // pressure data.
            return peripheral.getDeviceInfo().getDeviceType() == DeviceType.FatScale ? null : GET_BP_MEASURE_DATA;
        }

        @Override
        public IAction getAction() {
            return ((t, p) -> {
                // A bind result ends the binding phase: the flag is cleared, the MAC is recorded
                // as bonded and the bind receiver, if set, hears BIND_SUCCESS.
                p.setBinding(false);
                BleDeviceManager.getDefaultManager().addBondedMac(p.getId());
                if (p.getBindReceiver() != null) {
                    p.getBindReceiver().onReceiveBindState(BindState.BIND_SUCCESS);
                }

                // Only a fat scale with this exact device name (case-insensitive) gets its GATT
                // attributes refreshed and disabled, 10 ms later.
                if (p.getDeviceInfo().getDeviceType() == DeviceType.FatScale &&
                        "GBF-2011-B".equalsIgnoreCase(p.getDeviceInfo().getDeviceName())) {
                    Log.i("close descriptor and re enable");

                    Observable.timer(10, TimeUnit.MILLISECONDS)
                            .subscribe(aLong -> {
                                p.getBluetoothGattAttributes().refresh(p.getBluetoothGatt());
                                p.getBluetoothGattAttributes().disable();
                            });
                }
            });
        }
    },
    //接收方认证
    DEVICE_A6_RECEIVER_AUTH(0x07) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            return DEVICE_A6_AUTH;
        }

        @Override
        public IAction<A6Peripheral> getAction() {
            return ((t, p) -> {
                // Payload layout: 6 bytes that are XORed with the MAC to form the device id, then
                // one unsigned byte used as the BP sync user number.
                ByteBuffer wrap = ByteBuffer.wrap(t.getPayload()).order(ByteOrder.BIG_ENDIAN);
                byte[] macBuff = new byte[6];
                wrap.get(macBuff);
                String deviceId = getDeviceId(macBuff, p.getId());
                int noSequence = UnsignedBytes.toInt(wrap.get());
                p.setBpSyncUserNo(noSequence);
                p.getDeviceInfo().setDeviceId(deviceId);
                // The same 6 bytes are kept as the validation code that DEVICE_A6_AUTH echoes
                // back.
                p.setValidationCode(macBuff);
            });
        }
    },
    //认证，回复校验码认证
    DEVICE_A6_AUTH(0x08) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            // While binding, the bind notice comes next; otherwise a blood pressure device writes
            // UTC first, and other device types stop here.
            return peripheral.isBinding() ? DEVICE_A6_BIND_NOTICE :
                    peripheral.getDeviceInfo().getDeviceType() == DeviceType.BloodPressure ? BP_WRITE_UTC : null;
        }

        @Override
        public IAction<A6Peripheral> getAction() {
            return ((t, p) -> {
                // 11 bytes = 3 header bytes + the 6-byte validation code + 1 binding flag + 1
                // trailing byte; a validation code of another length makes the put fail or leaves
                // a zero byte at the end.
                byte[] bytes = ByteBuffer.allocate(11).order(ByteOrder.BIG_ENDIAN)
                        .put((byte) 0x00)
                        .put((byte) 0x08)
                        .put((byte) 0x01)
                        .put(p.getValidationCode())
                        .put((byte) (p.isBinding() ? 1 : 0))
                        .put((byte) 0x02)
                        .array();
                A6TLFrame frame = new A6TLFrame();
                frame.setCommand(DEVICE_A6_AUTH);
                frame.setPayload(bytes);
                frame.setAckFrame(false);
                p.getlLayer().writeValue(frame, null);

            });
        }
    },
    //准备初始化
    DEVICE_A6_RECEIVER_INIT(0x09) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            return DEVICE_A6_RESPONSE_INIT;
        }

        @Override
        public IAction<A6Peripheral> getAction() {
            return ((t, p) -> {
                try {
                    AuthInitForA6 authInit = AuthInitForA6.initFromData(t.getPayload());
                    // Whenever the device reports an MTU, the reply value is forced to 20.
                    if (authInit.isMtu()) {
                        authInit.mtu = 20;
                    }
                    // Each flag the device set is answered with the phone's current value: UTC in
                    // seconds since the epoch, the timezone code parsed from hex, and the local
                    // date and time.
                    if (authInit.isSettingUtc) {
                        authInit.setUtc((int) (System.currentTimeMillis() / 1000));
                    }
                    if (authInit.isSettingTimeZone) {
                        String timezoneOffSetHex = DateUtils.getTimezoneCode(DateUtils.getCurrentTimezoneOffset());
                        int timeZoneHex = Integer.parseInt(timezoneOffSetHex, 16);
                        authInit.setTimeZone(timeZoneHex);
                    }
                    if (authInit.isSettingTimeStamp) {
                        authInit.setTimeStamp(DateUtils.getCurrentYear(),
                                DateUtils.getCurrentMonth(),
                                DateUtils.getCurrentDay(),
                                DateUtils.getCurrentHour(),
                                DateUtils.getCurrentMin(),
                                DateUtils.getCurrentSecond());
                    }
                    // Exceptions are only logged, so after a parse failure the peripheral keeps
                    // whatever init settings it held before.
                    p.setAuthInitForA6(authInit);
                } catch (Exception e) {
                    Log.e(e, Optional.ofNullable(e.getMessage()).orElse(""));
                }
            });
        }
    },
    //准备初始化结果
    DEVICE_A6_RESPONSE_INIT(0x0a) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            // While binding the chain stops here; otherwise a fat scale moves to the measure
            // setting and any other type fetches blood pressure data.
            return peripheral.isBinding() ? null :
                    peripheral.getDeviceInfo().getDeviceType() == DeviceType.FatScale ?
                            DEVICE_A6_MEASURE_SETTING : GET_BP_MEASURE_DATA;
        }

        @Override
        public IAction<A6Peripheral> getAction() {
            return ((t, p) -> {
                A6TLFrame frame = new A6TLFrame();
                frame.setCommand(DEVICE_A6_RESPONSE_INIT);
                // The reply payload is built from the settings stored by DEVICE_A6_RECEIVER_INIT,
                // so that command must have been handled first.
                frame.setPayload(p.getAuthInitForA6().toBytes());
                frame.setAckFrame(false);
                p.getlLayer().writeValue(frame, null);
            });
        }
    },
    //A6设备最大最小设置返回
    DEVICE_A6_SETTING_CALLBACK(0x1000),
    //A6测量参数设置
    DEVICE_A6_MEASURE_SETTING(0x4801) {
        @Override
        public IAction getAction() {
            return ((t, p) -> {
                A6TLFrame frame = new A6TLFrame();
                frame.setCommand(DEVICE_A6_MEASURE_SETTING);
                frame.setPayload(new byte[]{0x48, 0x01, 0x01, 0x01});
                frame.setAckFrame(false);
                p.getlLayer().writeValue(frame, null);

                // After sending the fixed measure setting, the binding flag is cleared and the
                // peripheral is marked CONNECTED.
                p.setBinding(false);
                p.updateConnectStatus(ConnectionState.CONNECTED);
            });
        }
    },
    //A6 体重数据
    DEVICE_A6_WEIGHT_DATA(0x4802) {
    },

    //user info of bodyFat scale for A6
    PUSH_USER_INFO_TO_WEIGHT_FOR_A6(0x1001),
    //time for bodyFat scale for A6
    PUSH_TIME_TO_WEIGHT_FOR_A6(0x1002),
    //target for bodyFat scale for A6
    PUSH_TARGET_TO_WEIGHT_FOR_A6(0x1003),
    /*unit for bodyFat scale for A6*/
    PUSH_UNIT_TO_WEIGHT_FOR_A6(0x1004),
    /*send commond for clear bodyFat scale 's data for A6*/
    PUSH_CLEAR_DATA_TO_WEIGHT_FOR_A6(0x1005),
    /*formula for bodyFat scale for A6*/
    PUSH_FORMULA_TO_WEIGHT_FOR_A6(0x1006),

    /*get user info from bodyFat scale for A6*/
    RECEIVE_USER_INFO_TO_WEIGHT_FOR_A6(0x2001),
    /*get target info from bodyFat scale for A6*/
    RECEIVE_TARGET_TO_WEIGHT_FOR_A6(0x2003),
    /*get unit info from bodyFat scale for A6*/
    RECEIVE_UNIT_TO_WEIGHT_FOR_A6(0x2004),

    REAL_TIME_MEASURE_DATA(0xffff),

    /*set the HeartRate Switch for A6 */
    PUSH_HEART_RATE_SWITCH_FOR_A6(0x1007),
    //获取血压测量数据
    GET_BP_MEASURE_DATA(0x4901) {

        @Override
        public IAction<A6Peripheral> getAction() {
            return ((t, p) -> {
                // The third byte is the sync user number taken from DEVICE_A6_RECEIVER_AUTH, cast
                // to a byte.
                byte[] bytes = {0x49, 0x01, (byte) p.getBpSyncUserNo(), 0x01};
                A6TLFrame frame = new A6TLFrame();
                frame.setCommand(DEVICE_A6_MEASURE_SETTING);
                frame.setPayload(bytes);
                frame.setAckFrame(false);
                p.getlLayer().writeValue(frame, null);
                p.updateConnectStatus(ConnectionState.CONNECTED);
            });
        }
    },
    //写utc
    BP_WRITE_UTC(0x4903) {
        @Override
        public BasicCommand nextCommand(A6Peripheral peripheral) {
            return GET_BP_MEASURE_DATA;
        }

        @Override
        public IAction getAction() {
            return ((t, p) -> {
                // Only the first four bytes from getUTCbytes are sent, after a leading 0x02.
                byte[] utCbytes = DateUtils.getUTCbytes();
                byte[] bytes = new byte[]{0x02, utCbytes[0], utCbytes[1], utCbytes[2], utCbytes[3]};
                A6TLFrame frame = new A6TLFrame();
                frame.setCommand(BP_WRITE_UTC);
                frame.setPayload(bytes);
                frame.setAckFrame(false);
                p.getlLayer().writeValue(frame, null);
            });
        }
    },
    //获取血压测量数据返回
    BP_MEASURE_DATA(0x4902);

    @Override
    public IAction getAction() {
        // Default for constants without their own action body.
        return null;
    }

    /**
     * Value matched by fromCommand and sent as the command identifier.
     */
    private int commandValue;

    A6Command(int commandValue) {
        this.commandValue = commandValue;
    }

    @Override
    public int getCommandValue() {
        return commandValue;
    }

    @Override
    public BasicCommand nextCommand(A6Peripheral peripheral) {
        // Default next command: none.
        return null;
    }

    @Override
    public List<AbstractMeasureData> decode(A6TLFrame frame, A6Peripheral peripheral) {
        try {
            // The factory picks the data type from this command; a command with no data type gives
            // an empty list.
            AbstractMeasureData data =
                    MeasureDataFactory.getInstance().create(this);
            if (data == null) {
                return Collections.emptyList();
            }
            List<AbstractMeasureData> result;
            // A multi-record type decodes the whole payload into a list; otherwise a single object
            // is decoded, and a decode failure gives an empty list instead of a partial record.
            if (data instanceof AbstractMutiMeasureData) {
                result = ((AbstractMutiMeasureData) data)
                        .decodeList(frame.getPayload());
            } else {
                try {
                    data.decode(frame.getPayload());
                } catch (Exception e) {
                    Log.e(e.getMessage());
                    return Collections.emptyList();
                }
                result = Collections.singletonList(data);
            }
            // Each record gets a fresh random UUID and the peripheral's device info; a null list
            // from decodeList is skipped, but that null is still returned.
            Stream.of(Optional.ofNullable(result).orElse(Collections.emptyList()))
                    .forEach(d -> {
                        d.setId(UUID.randomUUID().toString());
                        d.setDeviceInfo(peripheral.getDeviceInfo());
                    });
            return result;
        } catch (Exception e) {
            Log.e(e, e.getMessage() + " for data: " + DataUtils.byte2hexString(frame.getPayload()));
        }
        return Collections.emptyList();
    }

    /**
     * Linear scan over all constants; an unknown value returns null.
     */
    public static A6Command fromCommand(int value) {
        for (A6Command temp : values()) {
            if (temp.getCommandValue() == value) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Holds the init options read from the device's init request and writes them back as the init
     * reply, with one presence flag per optional field.
     */
    static class AuthInitForA6 {

        /**
         * The is* flags record which fields are present; each setter sets its flag, so a set value
         * is always written by toBytes.
         */
        private boolean isSlaveLatency;
        private int slaveLatency;
        private boolean isSupervisoryTimeOut;
        private int supervisoryTimeOut;
        /**
         * MTU has no separate flag: zero means absent, as isMtu shows.
         */
        private int mtu;

        private boolean isSettingUtc = false;
        private boolean isSettingTimeZone = false;
        private boolean isSettingTimeStamp = false;
        private int utc;
        private int timeZone;
        private int year;
        private int month;
        private int day;
        private int hour;
        private int min;
        private int second;

        private void setSlaveLatency(int slaveLatency) {
            this.isSlaveLatency = true;
            this.slaveLatency = slaveLatency;
        }

        private void setSupervisoryTimeOut(int supervisoryTimeOut) {
            this.isSupervisoryTimeOut = true;
            this.supervisoryTimeOut = supervisoryTimeOut;
        }

        private void setUtc(int utc) {
            this.utc = utc;
            this.isSettingUtc = true;
        }

        private void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
            this.isSettingTimeZone = true;
        }

        private void setTimeStamp(int year, int month, int day, int hour, int min, int second) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hour = hour;
            this.min = min;
            this.second = second;
            this.isSettingTimeStamp = true;
        }

        private boolean isMtu(){
            return mtu != 0;
        }

        /**
         * Reads one flag byte, then a 2-byte unsigned big-endian value for each of MTU, slave
         * latency and timeout whose bit is set, in that order; e.g. flag 0x0B (bits 0, 1, 3) reads
         * MTU then slave latency and requests UTC, with no timeout value read. Bits 3 to 5 carry
         * no data and only ask for values to be filled in.
         */
        private static AuthInitForA6 initFromData(byte[] data) {
            //flag: bit5(TimeStamp) bit4(TimeZone) bit3(UTC) bit2(TimeOut) bit1(SlaveLatency) bit0(MTU), followed by MTU SlaveLatency TimeOut
            AuthInitForA6 initForA6 = new AuthInitForA6();
            final ByteBuffer byteBuffer = ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN);

            int flag = UnsignedBytes.toInt(byteBuffer.get());
            boolean hasMtu = (flag & 0x01) == 0x01;
            if (hasMtu) initForA6.mtu = byteBuffer.getChar();
            boolean hasSlaveLatency = (flag >> 1 & 0x01) == 0x01;
            if (hasSlaveLatency) initForA6.setSlaveLatency(byteBuffer.getChar());
            boolean hasSupervisoryTimeOut = (flag >> 2 & 0x01) == 0x01;
            if (hasSupervisoryTimeOut) initForA6.setSupervisoryTimeOut(byteBuffer.getChar());
            initForA6.isSettingUtc = (flag >> 3 & 0x01) == 0x01;
            initForA6.isSettingTimeZone = (flag >> 4 & 0x01) == 0x01;
            initForA6.isSettingTimeStamp = (flag >> 5 & 0x01) == 0x01;
            byteBuffer.clear();
            return initForA6;
        }

        /**
         * Built as a hex string and decoded at the end: the command value, the flag byte, then
         * each present field in flag-bit order.
         */
        byte[] toBytes() {
            //response_flag
            StringBuilder contentBytes = new StringBuilder(DataUtils.byte2hexString(DataUtils.to4Bytes((short) DEVICE_A6_RESPONSE_INIT.getCommandValue())));

            // The flag is rebuilt from the current fields, so it can differ from the received one;
            // for instance, a slave latency field is echoed only if its bit was set on receipt.
            int flag = 0x00;
            if (isMtu()) flag = flag | 0x01;
            if (isSlaveLatency) flag = flag | 0x02;
            if (isSupervisoryTimeOut) flag = flag | 0x04;
            if (isSettingUtc) flag = flag | 0x08;
            if (isSettingTimeZone) flag = flag | 0x10;
            if (isSettingTimeStamp) flag = flag | 0x20;
            contentBytes.append(DataUtils.formatWithZero(Integer.toHexString(flag & 0xff), 2));

            // MTU is written as two hex digits, so the value 20 set during receiver init becomes
            // "14", one byte.
            if (isMtu()) contentBytes.append(DataUtils.formatWithZero(Integer.toHexString(mtu), 2));
            // Values above 0xff take 4 hex digits and smaller ones take 2, so 0x012C is written as
            // 2 bytes and 0x20 as 1 byte.
            if (isSlaveLatency)
                contentBytes.append(DataUtils.formatWithZero(Integer.toHexString(slaveLatency), slaveLatency > 0xff ? 4 : 2));
            if (isSupervisoryTimeOut)
                contentBytes.append(DataUtils.formatWithZero(Integer.toHexString(supervisoryTimeOut), supervisoryTimeOut > 0xff ? 4 : 2));
            if (isSettingUtc)
                contentBytes.append(DataUtils.byte2hexString(DataUtils.to4Bytes(utc)));
            if (isSettingTimeZone)
                contentBytes.append(DataUtils.formatWithZero(Integer.toHexString(timeZone), 2));
            // Year bytes come first, then month, day, hour, minute and second, one byte each,
            // masked to 8 bits.
            if (isSettingTimeStamp) {
                byte[] timeStamp = new byte[7];
                byte[] yearBytes = DataUtils.to4Bytes((short) year);
                int i = 0;
                System.arraycopy(yearBytes, 0, timeStamp, i, yearBytes.length);
                i += yearBytes.length;
                timeStamp[i++] = (byte) (month & 0xff);
                timeStamp[i++] = (byte) (day & 0xff);
                timeStamp[i++] = (byte) (hour & 0xff);
                timeStamp[i++] = (byte) (min & 0xff);
                timeStamp[i++] = (byte) (second & 0xff);
                contentBytes.append(DataUtils.byte2hexString(timeStamp));
            }
            return DataUtils.decodeHex(contentBytes.toString().toCharArray());
        }
    }

    /**
     * Strips the colons from the MAC, reads both it and the 6 data bytes as hex numbers, and XORs
     * them.
     */
    private static String getDeviceId(byte[] data, String bleMac) {
        bleMac = bleMac.replace(":", "");
        final String dataStr = DataUtils.byte2hexString(data);
        long longMac = Long.parseLong(dataStr, 16);
        long id = Long.parseLong(bleMac, 16) ^ longMac;
        // Long.toHexString drops leading zeros, e.g. MAC ...:0F XOR data ...01 gives 0x0E, or "e",
        // so the result is passed to formatWithZero with width 12.
        String idHex = Long.toHexString(id);
        return DataUtils.formatWithZero(idHex, 12);
    }
}
