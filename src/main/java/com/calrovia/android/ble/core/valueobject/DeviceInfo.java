/*
 * Holds what the app knows about one BLE device and builds it from one of three sources: a
 * BluetoothDevice with raw advertisement bytes, a ScanResult, or values saved in PreferenceUtils
 * under a MAC address. The two scan constructors walk the advertisement's AD structures twice,
 * once for a register status byte in manufacturer specific data and once for advertised service
 * UUIDs. They hand those UUIDs to ProtocolType and DeviceType to pick the protocol and device
 * type. The service getters combine those two values, so they return null until a protocol type is
 * set.
 */
package com.calrovia.android.ble.core.valueobject;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import com.annimon.stream.Optional;
import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.application.model.enums.DeviceType;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.serializer.ProtocolType;
import com.calrovia.android.ble.core.serializer.ServiceUuid;
import com.calrovia.android.ble.core.utils.ConvertUtil;
import com.calrovia.android.ble.core.utils.Log;
import com.calrovia.android.ble.core.utils.PreferenceUtils;

import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * <p><b>FileName：</b> DeviceInfo </p>
 * <p><b>Description：</b>  设备信息抽象 </p>
 */
public class DeviceInfo implements Serializable {

    private String deviceName;
    private String mac;
    private int rSSI;
    /**
     * 厂家ID
     */
    private String manufactureId;

    /**
     * 电池相关信息
     */
    private BatteryInfo batteryInfo;

    /**
     * modelNumber
     */
    private String modelNumber;
    /**
     * hardwareVersion
     */
    private String hardwareVersion;
    /**
     * softwareVersion
     */
    private String softwareVersion;
    /**  sn:设备序列号  */
    private String sn;

    /**
     * 设备ID
     */
    private String deviceId;
    /**
     * 厂家名称
     */
    private String manufactureName;
    /**
     * 协议类型
     */
    private ProtocolType protocolType;
    /**
     * 设备类型
     */
    private DeviceType deviceType;

    /**
     * Defaults to 1, the same value getRegisterStatus(byte[]) returns when no matching
     * manufacturer data is found, so objects not built from a scan also read as 1.
     */
    private int registerStatus = 1;
    private String randomNumber;
    /**
     * Package visible, and the setter and getter pass the same list reference, so a change made
     * through either side is seen by the other.
     */
    List<String> dialPlaces;

    private WifiInfo wifiInfo;

    private boolean readed = false;


    /**
     * 图片地址
     */
    private String imgUrl;

    /**
     * ctei
     */
    private String ctei;

    public void setBatteryInfo(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public void setCtei(String ctei) {
        this.ctei = ctei;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setDialPlaces(List<String> dialPlaces) {
        this.dialPlaces = dialPlaces;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufactureId(String manufactureId) {
        this.manufactureId = manufactureId;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public void setRSSI(int RSSI) {
        this.rSSI = RSSI;
    }

    public void setRandomNumber(String randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setWifiInfo(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public int getRSSI() {
        return rSSI;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSn() {
        return sn;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * Leaves every field unset except registerStatus and readed, so the service getters return
     * null until setProtocolType is called.
     */
    public DeviceInfo() {
    }

    /**
     * Parses advData twice, once for the register status and once for service UUIDs; ProtocolType
     * and DeviceType are both derived from the same UUID list.
     */
    public DeviceInfo(BluetoothDevice btDevice, int rssi, byte[] advData) {
        this.deviceName = btDevice.getName();
        this.mac = btDevice.getAddress();
        this.rSSI = rssi;
        registerStatus = getRegisterStatus(advData);
        final List<UUID> serviceUuids = parseGattServicesUuid(advData);
        protocolType = ProtocolType.getProtocolTypeByServices(serviceUuids);
        deviceType = DeviceType.fromServices(serviceUuids);
    }

    /**
     * Same derivation as the BluetoothDevice constructor, using the ScanResult's RSSI and the raw
     * bytes of its scan record.
     */
    public DeviceInfo(ScanResult scanResult) {
        this.deviceName = scanResult.getDevice().getName();
        this.mac = scanResult.getDevice().getAddress();
        this.rSSI = scanResult.getRssi();
        registerStatus = getRegisterStatus(scanResult.getScanRecord().getBytes());
        final List<UUID> serviceUuids = parseGattServicesUuid(scanResult.getScanRecord().getBytes());
        protocolType = ProtocolType.getProtocolTypeByServices(serviceUuids);
        deviceType = DeviceType.fromServices(serviceUuids);
    }

    /**
     * Restores a device from values stored under its MAC; rSSI stays 0 and registerStatus stays 1.
     * Going through setDeviceId rather than the field also fills sn from the stored id.
     */
    public DeviceInfo(String mac) {
        this.mac = mac;
        this.deviceName = PreferenceUtils.getDeviceName(mac);
        this.protocolType = PreferenceUtils.getProtocolType(mac);
        this.deviceType = PreferenceUtils.getDeviceType(mac);
        this.setDeviceId(PreferenceUtils.getDeviceId(mac));
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public String getManufactureId() {
        return manufactureId;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public List<String> getDialPlaces() {
        return dialPlaces;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    public boolean isReaded() {
        return readed;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCtei() {
        return ctei;
    }

    /**
     * sn is overwritten with a value ConvertUtil derives from the id, so a setSn call made before
     * this one is lost; call setSn afterwards to keep a different serial.
     */
    public void setDeviceId(String deviceIdStr) {
        this.deviceId = deviceIdStr;
        this.sn = ConvertUtil.converDeviceIdToDeviceSNFor16Digits(deviceIdStr);
    }

    /**
     * Returns null when protocolType is unset; otherwise the protocol type picks the UUID for the
     * current deviceType, which may itself be null.
     */
    public ServiceUuid getProtocolService() {
        if (null == protocolType) {
            return null;
        }
        return protocolType.getServiceUUID(deviceType);
    }

    /**
     * Same null rule as getProtocolService, and the same for getAncsService below.
     */
    public ServiceUuid getBleWifiService() {
        return null == protocolType ? null : protocolType.getBleWifiServiceUUID(deviceType);
    }

    public ServiceUuid getAncsService() {
        return null == protocolType ? null : protocolType.getAncsServiceUUID(deviceType);
    }

    /**
     * Reads the register status from the manufacturer specific data of the advertisement.
     *
     * @param scanRecord raw advertisement data
     * @return register status, 1 if not present
     */
    private int getRegisterStatus(byte[] scanRecord) {
        int i = 0;
        int registerState = 1;
        // Each AD structure is a length byte counting the type byte plus the data, then the type,
        // then the data. For 02 01 06 0B FF d0 d1 d2 d3 d4, the first structure is skipped to
        // index 3, length 11 leads to type FF at index 4, and the status is read from index 9, the
        // fifth data byte d4.
        while (i < scanRecord.length - 2) {
            final int length = scanRecord[i++] & 0xFF; // AD structure length
            if (0 == length) {
                break;
            }
            // type keeps the sign of the byte, so 0xFF arrives as -1 and must be compared with
            // (byte) 0xFF rather than 0xFF.
            final int type = scanRecord[i++]; // AD type, 0xFF: manufacturer specific data
            // Only structures with at least 11 bytes after the length byte count, and the index
            // check keeps the read inside the array.
            if (type == (byte) 0xFF && length >= 11 && i + 4 < scanRecord.length) {
                // The byte is copied as a signed value, so a status above 127 comes back negative;
                // if several manufacturer structures qualify, the last one wins.
                registerState = scanRecord[i + 4];
            }
            // i already sits past the type byte, so length - 1 more bytes reach the next length
            // byte.
            i += length - 1;
        }
        return registerState;
    }

    /**
     * Returns UUIDs in advertised order, with 16-bit ones widened onto the Bluetooth base UUID.
     * Parsing stops at a zero length byte or when fewer than three bytes remain.
     */
    private static List<UUID> parseGattServicesUuid(byte[] advData) {
        final List<UUID> list = new ArrayList<>();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(advData).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() > 2) {
                byte length = buffer.get();// get AD field Nth Byte:Length
                if (length == 0) {
                    break;
                }
                byte type = buffer.get();// get AD field (Nth + 1) Byte:Type
                switch (type) {
                    case 0x02: // Partial list of 16-bit UUIDs
                    case 0x03: // Complete list of 16-bit UUIDs
                    {
                        // AD field length covers the type byte plus the uuid bytes, there can be many uuids
                        while (length >= 2) {
                            // BLE UUID Base is 0000----00001000800000805F9B34FB,
                            // so we need format 16 bits uuid to 128 bits.
                            list.add(UUID.fromString(String.format(
                                    "%08x-0000-1000-8000-00805f9b34fb", buffer.getShort())));
                            // length counts the type byte too, so a field of 1 + 2n bytes yields n
                            // UUIDs and leaves 1, which ends the loop; length 5 gives two UUIDs.
                            // %08x on a negative Short adds 2^16, so 0xFFF0 still formats as
                            // 0000fff0.
                            length -= 2;
                        }
                        break;
                    }
                    case 0x06: // Partial list of 128-bit UUIDs
                    case 0x07: // Complete list of 128-bit UUIDs
                    {
                        while (length >= 16) {
                            // In little-endian order the first 8 bytes are the low half of the
                            // 128-bit UUID, so lsb is read before msb; length 17 yields one UUID
                            // and leaves 1.
                            long lsb = buffer.getLong();
                            long msb = buffer.getLong();
                            list.add(new UUID(msb, lsb));
                            length -= 16;
                        }
                        break;
                    }
                    // Skips the data of any other AD type: length - 1 bytes, since the type byte
                    // was already read.
                    default:
                        ((Buffer) buffer).position(buffer.position() + length - 1);
                        break;
                }
            }
        } catch (Exception e) {
            // Truncated data, a skip past the buffer's limit, or a null advData ends parsing here;
            // the UUIDs gathered so far are still returned, and the log falls back to "NPE" when
            // the exception has no message.
            Log.i(Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }
        return list;
    }
}
