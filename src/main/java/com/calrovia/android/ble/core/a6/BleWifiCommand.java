/*
 * Maps numeric Wi-Fi PDU type codes to behaviour for an A6 peripheral. Request entries (codes 0,
 * 1, 6, 7) return actions that build a little-endian payload, wrap it in an A6TLFrame marked as
 * non-ack, and write it through the peripheral's layer to its Wi-Fi characteristic. Event entries
 * (0x1000 and up) override process to decode a WifiInfo from raw bytes and hand it, or its status,
 * to a consumer held by the peripheral. fromCmd turns an incoming code into an entry, falling back
 * to UNKNOWN.
 */
package com.calrovia.android.ble.core.a6;

import com.calrovia.android.ble.core.application.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.serializer.BasicCommand;
import com.calrovia.android.ble.core.serializer.command.IAction;
import com.calrovia.android.ble.core.utils.Log;

import io.reactivex.functions.Consumer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public enum BleWifiCommand implements BasicCommand<A6Peripheral, A6TLFrame> {
    /**
     * The code -1 is not used by any other entry, so fromCmd can return this entry as its fallback
     * without clashing with a real code.
     */
    UNKNOWN(-1),
    /**
     * 设置WiFi扫描参数
     */
    PDU_TYPE_CMD_SCAN_REQ(0) {
        @Override
        public IAction<A6Peripheral> getAction() {
            return (request, peripheral) -> {
                // The payload is six bytes: a 2-byte type code, a 2-byte body length of 2, then
                // the body bytes 1 and 2; in little-endian order, type 0 is written as 00 00 and
                // the length as 02 00.
                ByteBuffer buffer = ByteBuffer.allocate(6)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) PDU_TYPE_CMD_SCAN_REQ.getCommandValue())
                        .putShort((short) 2)
                        .put((byte) 1)
                        .put((byte) 2);
                A6TLFrame wifiReq = new A6TLFrame();
                wifiReq.setAckFrame(false);
                wifiReq.setPayload(buffer.array());
                wifiReq.setAckFrame(false);
                peripheral.getlLayer().writeValueForWifiCharacteristics(wifiReq);
            };
        }
    },
    /**
     * wifi连接请求
     */
    PDU_TYPE_CMD_CONNECT_REQ(1) {
        @Override
        public IAction<A6Peripheral> getAction() {
            return (request, peripheral) -> {
                // This entry does not build a frame; it forwards the caller's request unchanged,
                // so the request must already be an A6TLFrame or the cast throws
                // ClassCastException.
                peripheral.getlLayer().writeValueForWifiCharacteristics((A6TLFrame) request);
            };
        }
    },
    /**
     * 请求WiFi状态
     */
    PDU_TYPE_CMD_BLEWIFI_REQ_WIFI_STATUS(6) {
        @Override
        public IAction<A6Peripheral> getAction() {
            return (request, peripheral) -> {
                // The payload is header only: type 6 is written as 06 00, followed by a length of
                // 00 00 for an empty body.
                ByteBuffer buffer = ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) PDU_TYPE_CMD_BLEWIFI_REQ_WIFI_STATUS.getCommandValue())
                        .putShort((short) 0);
                A6TLFrame wifiReq = new A6TLFrame();
                wifiReq.setAckFrame(false);
                wifiReq.setPayload(buffer.array());
                wifiReq.setAckFrame(false);
                peripheral.getlLayer().writeValueForWifiCharacteristics(wifiReq);
            };
        }
    },
    /**
     * 断开wifi连接请求
     */
    PDU_TYPE_RESET_WIFI_REQ(7) {
        @Override
        public IAction<A6Peripheral> getAction() {
            return (request, peripheral) -> {
                // The layout matches the status request: type 7 and a zero length give the bytes
                // 07 00 00 00.
                ByteBuffer buffer = ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putShort((short) PDU_TYPE_RESET_WIFI_REQ.getCommandValue())
                        .putShort((short) 0);
                A6TLFrame wifiReq = new A6TLFrame();
                wifiReq.setAckFrame(false);
                wifiReq.setPayload(buffer.array());
                wifiReq.setAckFrame(false);
                peripheral.getlLayer().writeValueForWifiCharacteristics(wifiReq);
            };
        }
    },

    /**
     * wifi信号扫描结果.
     */
    PDU_TYPE_EVT_SCAN_RSP(0x1000) {
        @Override
        public void process(A6Peripheral peripheral, byte[] respFrame) {
            // Each scan result is decoded into a fresh WifiInfo. With no consumer registered the
            // result is dropped, and an exception from the consumer is logged rather than thrown
            // out of process.
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.decode(respFrame);
            Consumer<WifiInfo> wifiInfoConsumer = peripheral.getWifiInfoConsumer();
            if (null != wifiInfoConsumer) {
                try {
                    wifiInfoConsumer.accept(wifiInfo);
                } catch (Exception e) {
                    Log.e(e, "accept wifi info error");
                }
            }
        }
    },
    /**
     * wifi信号扫描结束
     */
    PDU_TYPE_EVT_SCAN_END(0x1001) {
        @Override
        public void process(A6Peripheral peripheral, byte[] respFrame) {
            Log.i("扫描wifi结束");
            // The enum's default process is empty, so in effect this entry only logs.
            super.process(peripheral, respFrame);
        }
    },
    /**
     * wifi连接状态
     */
    PDU_TYPE_EVT_CONNECT_RSP(0x1002) {
        @Override
        public void process(A6Peripheral peripheral, byte[] respFrame) {
            // The full WifiInfo is decoded, but only its status is forwarded; without a registered
            // consumer the method returns before using it.
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.decode(respFrame);
            Consumer<WifiConnectState> wifiConnectStateConsumer = peripheral.getWifiConnectStateConsumer();
            if (null == wifiConnectStateConsumer) return;
            try {
                wifiConnectStateConsumer.accept(wifiInfo.getStatus());
            } catch (Exception e) {
                Log.e(e, "连接wifi成功");
            }
        }
    },
    /**
     * WiFi 状态上报
     */
    PDU_TYPE_BLEWIFI_RSP_WIFI_STATUS(0x1007) {
        @Override
        public void process(A6Peripheral peripheral, byte[] respFrame) {
            // Status reports get the same handling as connect responses and reach the same
            // consumer, so it cannot tell the two sources apart.
            WifiInfo wifiInfo = new WifiInfo();
            wifiInfo.decode(respFrame);
            Consumer<WifiConnectState> wifiConnectStateConsumer = peripheral.getWifiConnectStateConsumer();
            if (null == wifiConnectStateConsumer) return;
            try {
                wifiConnectStateConsumer.accept(wifiInfo.getStatus());
            } catch (Exception e) {
                Log.e(e, "连接wifi成功");
            }
        }
    },
    /**
     * WiFi 重置响应
     */
    PDU_TYPE_RESET_WIFI_RES(0x1008);

    /**
     * Set once by the constructor. Among the shown entries, request codes stay below 0x1000 and
     * event codes start there.
     */
    int commandValue;

    @Override
    public int getCommandValue() {
        return commandValue;
    }

    BleWifiCommand(int value) {
        commandValue = value;
    }

    /**
     * Scans values() in declaration order and returns the first entry with a matching code. For
     * example, 0x1002 gives PDU_TYPE_EVT_CONNECT_RSP, while 0x1009 matches nothing and gives
     * UNKNOWN.
     */
    public static BleWifiCommand fromCmd(int rawValue) {
        for (BleWifiCommand value : values()) {
            if (value.commandValue == rawValue) {
                return value;
            }
        }
        return UNKNOWN;
    }


    /**
     * This default returns null, and only the request entries override it, so callers must handle
     * a null action for every other entry.
     */
    @Override
    public IAction getAction() {
        return null;
    }

    /**
     * No entry defines a follow-up command.
     */
    @Override
    public BasicCommand nextCommand(A6Peripheral peripheral) {
        return null;
    }

    /**
     * Wi-Fi events are handled through process rather than this method, which yields no
     * measurement data.
     */
    @Override
    public List<AbstractMeasureData> decode(A6TLFrame respFrame, A6Peripheral peripheral) {
        return null;
    }

    /**
     * 处理设备上报的wifi数据，默认不做处理
     */
    public void process(A6Peripheral peripheral, byte[] respFrame) {}
}
