package com.calrovia.android.ble.core;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.calrovia.android.ble.core.application.ApplicationContext;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.PreferenceUtils;
import com.google.common.primitives.Bytes;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A band, scale or blood-pressure monitor as the BLE library meets it over Robolectric's Bluetooth
 * shadows: it advertises its service to a running scan, takes the GATT connection the library opens
 * (the system's ACL broadcast included), offers its device information (its model) and protocol
 * services, and answers the library's frames as the A5/A6 protocol files say: a band logs in, asks
 * for its pairing code while binding and confirms it, else tells its device information; a monitor
 * or scale authenticates and, while binding, confirms the bind, else a scale asks to be set up.
 * Readings and answers to settings are sent by the test.
 */
public final class BleDevice {
    public static final String A5_WRITE = "0000a502-0000-1000-8000-00805f9b34fb";
    public static final String A5_LOGIN = "0000a501-0000-1000-8000-00805f9b34fb";
    public static final String A5_DATA = "0000a503-0000-1000-8000-00805f9b34fb";
    public static final String ANCS_WRITE = "0000fcc6-0000-1000-8000-00805f9b34fb";
    public static final String A6_WRITE = "0000a624-0000-1000-8000-00805f9b34fb";
    public static final String A6_ACK = "0000a622-0000-1000-8000-00805f9b34fb";
    public static final String A6_DATA = "0000a621-0000-1000-8000-00805f9b34fb";
    public static final String WIFI_WRITE = "0000bbb0-0000-1000-8000-00805f9b34fb";
    public static final String WIFI_READ = "0000bbb1-0000-1000-8000-00805f9b34fb";

    public enum Kind {
        BAND("A5-BAND", 0xA500), SCALE("A6-SCALE", 0xA602), MONITOR("A6-BPM", 0xA610);

        final String model;
        final int service;

        Kind(String model, int service) {
            this.model = model;
            this.service = service;
        }
    }

    public final Kind kind;
    public final String mac;
    public final BluetoothDevice device;
    /** The code a band shows for pairing. */
    public final String code = "428571";
    /** Every frame the library wrote: the characteristic, a space, the bytes in hex. */
    public final List<String> written = new CopyOnWriteArrayList<>();
    /** 1 when the device already has its device id; 0 makes the library apply for one. */
    private final int registered;
    private final Handler radio = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback library;

    public BleDevice(Kind kind, String mac, String name) {
        this(kind, mac, name, 1);
    }

    public BleDevice(Kind kind, String mac, String name, int registered) {
        this.kind = kind;
        this.mac = mac;
        this.registered = registered;
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::connected);
    }

    /**
     * Records this device's MAC as authorized, as the library does once its authorization service
     * grants it: the tests of pairing, readings and uploads begin behind that check, which the
     * stand-in server always refuses. The record is in this test's app, which the library may not
     * have been started with yet.
     */
    public BleDevice authorized() {
        ApplicationContext.context = RuntimeEnvironment.getApplication();
        PreferenceUtils.addAuthDevice(mac);
        return this;
    }

    /**
     * Tells each running scan of this device's advertisement: its 16-bit service and, in its
     * manufacturer data, whether it is registered. False when no scan runs.
     */
    public boolean advertise() {
        byte[] record = {0x03, 0x03, (byte) kind.service, (byte) (kind.service >> 8),
                0x0B, (byte) 0xFF, 0x10, 0x02, 0, 0, (byte) registered, 0, 0, 0, 0, 0};
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos());
        List<ScanCallback> scans = new ArrayList<>(shadowOf(scanner()).getScanCallbacks());
        for (ScanCallback scan : scans) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
        return !scans.isEmpty();
    }

    /**
     * The scanner of the adapter the library scans on: it takes the adapter once for the process,
     * while each test under Robolectric has a default adapter of its own.
     */
    private static BluetoothLeScanner scanner() {
        try {
            Field adapter = BluetoothClient.class.getDeclaredField("bluetoothAdapter");
            adapter.setAccessible(true);
            return ((BluetoothAdapter) adapter.get(BluetoothClient.getClient())).getBluetoothLeScanner();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device notifies the frames on its characteristic uuid. */
    public void notify(String uuid, byte[]... frames) {
        for (byte[] frame : frames) {
            BluetoothGattCharacteristic characteristic = gatt.getService(serviceOf(uuid)).getCharacteristic(UUID.fromString(uuid));
            characteristic.setValue(frame);
            library.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /** Whether the library wrote a frame holding these hex digits to the characteristic. */
    public boolean wrote(String uuid, String hex) {
        for (String frame : written) {
            if (frame.startsWith(uuid) && frame.contains(hex.toLowerCase())) return true;
        }
        return false;
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    public BluetoothGatt gatt() {
        return gatt;
    }

    /** The library opened a GATT connection: the link comes up, as the system tells it. */
    private void connected(BluetoothGatt opened) {
        gatt = opened;
        ShadowBluetoothGatt shadow = shadowOf(opened);
        library = shadow.getGattCallback();
        for (BluetoothGattService service : services()) {
            shadow.addDiscoverableService(service);
        }
        shadow.setGattCallback(new Radio());
        radio.post(() -> {
            shadow.notifyConnection(mac);
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        });
    }

    /** What the device sends when the library has enabled its notifications or written to it. */
    private void answer(String uuid, byte[] value) {
        if (kind == Kind.BAND && A5_WRITE.equals(uuid) && (value[0] & 0x80) != 0 && value.length > 7) {
            // a first frame: serial (2), length, index, then AA 01 and the command or, in the answer
            // to the login (serial 80 01), 3 while binding (7 bytes with the CRC) or 1 and the time
            int command = value[6] & 0xFF;
            boolean login = value[1] == 0x01;
            if (login && command == 0x03 && value[2] == 7) {
                // the band shows its code and asks for it
                send(A5_DATA, a5(0x05, "AA017B" + DataUtils.byte2hexString(code.getBytes(StandardCharsets.US_ASCII))));
            } else if (login && command == 0x01 && value[2] == 13) {
                send(A5_DATA, a5(0x06, "AA015000"));
            } else if (command == 0x7B && new String(value, 8, 6, StandardCharsets.US_ASCII).equals(code)) {
                send(A5_DATA, a5(0x07, "AA01E300"));
            }
        } else if (kind != Kind.BAND && A6_WRITE.equals(uuid) && value.length > 5
                && value[2] == 0x00 && value[3] == 0x03 && value[5] == 0x01) {
            // the answer to the bind notice: the bind is confirmed
            send(A6_DATA, a6("000401"));
        } else if (kind == Kind.SCALE && A6_WRITE.equals(uuid) && value.length > 11
                && value[2] == 0x00 && value[3] == 0x08 && value[11] == 0) {
            // authenticated, not binding: the scale asks to be set up (MTU 23, the time)
            send(A6_DATA, a6("0009" + "09" + "0017"));
        }
    }

    private void enabled(String uuid) {
        if (kind == Kind.BAND && A5_LOGIN.equals(uuid)) {
            send(A5_LOGIN, a5(0x01, "AA016200"));
        } else if (kind != Kind.BAND && A6_DATA.equals(uuid)) {
            // receiver authentication: the validation code and the user number
            send(A6_DATA, a6("0007" + "000000000001" + "01"));
        }
    }

    private void send(String uuid, byte[] frame) {
        radio.post(() -> notify(uuid, frame));
    }

    private final class Radio extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            library.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            library.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            library.onCharacteristicRead(g, c, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            library.onDescriptorWrite(g, d, status);
            enabled(d.getCharacteristic().getUuid().toString());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue();
            written.add(c.getUuid() + " " + DataUtils.byte2hexString(value).toLowerCase());
            library.onCharacteristicWrite(g, c, status);
            answer(c.getUuid().toString(), value);
        }
    }

    private BluetoothGattService[] services() {
        BluetoothGattService information = service("0000180a-0000-1000-8000-00805f9b34fb");
        readable(information, "00002a29-0000-1000-8000-00805f9b34fb", "Calrovia");
        readable(information, "00002a24-0000-1000-8000-00805f9b34fb", kind.model);
        readable(information, "00002a27-0000-1000-8000-00805f9b34fb", "1.0");
        readable(information, "00002a26-0000-1000-8000-00805f9b34fb", "2.1");
        if (kind == Kind.BAND) {
            BluetoothGattService protocol = service("0000a500-0000-1000-8000-00805f9b34fb");
            writable(protocol, A5_WRITE);
            notifying(protocol, A5_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            notifying(protocol, A5_LOGIN, BluetoothGattCharacteristic.PROPERTY_INDICATE);
            BluetoothGattService ancs = service("0000fcc0-0000-1000-8000-00805f9b34fb");
            writable(ancs, ANCS_WRITE);
            BluetoothGattCharacteristic voltage = new BluetoothGattCharacteristic(
                    UUID.fromString("0000fcc8-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            voltage.setValue(DataUtils.hexStringToBytes("000000000000" + "01" + "0E74"));
            ancs.addCharacteristic(voltage);
            return new BluetoothGattService[]{information, protocol, ancs};
        }
        BluetoothGattService protocol = service(String.format("0000%04x-0000-1000-8000-00805f9b34fb", kind.service));
        writable(protocol, A6_WRITE);
        writable(protocol, A6_ACK);
        notifying(protocol, "0000a625-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notifying(protocol, "0000a620-0000-1000-8000-00805f9b34fb", BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        notifying(protocol, A6_DATA, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        BluetoothGattService wifi = service("0000aaaa-0000-1000-8000-00805f9b34fb");
        writable(wifi, WIFI_WRITE);
        notifying(wifi, WIFI_READ, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        return new BluetoothGattService[]{information, protocol, wifi};
    }

    private UUID serviceOf(String characteristic) {
        for (BluetoothGattService service : gatt.getServices()) {
            if (service.getCharacteristic(UUID.fromString(characteristic)) != null) return service.getUuid();
        }
        throw new IllegalArgumentException("no characteristic " + characteristic);
    }

    private static BluetoothGattService service(String uuid) {
        return new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    private static void readable(BluetoothGattService service, String uuid, String value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value.getBytes(StandardCharsets.US_ASCII));
        service.addCharacteristic(c);
    }

    private static void writable(BluetoothGattService service, String uuid) {
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    private static void notifying(BluetoothGattService service, String uuid, int property) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid), property, 0);
        c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
    }

    /** An A5 message short enough for one frame: no CRC travels with it. */
    public static byte[] a5(int serial, String hexPayload) {
        byte[] payload = DataUtils.hexStringToBytes(hexPayload);
        return Bytes.concat(new byte[]{(byte) 0x80, (byte) serial, (byte) payload.length, 1}, payload);
    }

    /**
     * An A5 message with its CRC in frames: the first with the packet serial, the length and 16
     * bytes, each next with its index and up to 19 bytes.
     */
    public static byte[][] a5Frames(int serial, String hexPayload) {
        byte[] payload = DataUtils.hexStringToBytes(hexPayload);
        byte[] message = Bytes.concat(payload, DataUtils.get_crc32_string(payload));
        int count = message.length <= 16 ? 1 : 1 + (message.length - 16 + 18) / 19;
        byte[][] frames = new byte[count][];
        frames[0] = Bytes.concat(new byte[]{(byte) 0x80, (byte) serial, (byte) message.length, 1},
                Arrays.copyOfRange(message, 0, Math.min(16, message.length)));
        for (int i = 1; i < count; i++) {
            frames[i] = Bytes.concat(new byte[]{(byte) (i + 1)},
                    Arrays.copyOfRange(message, 16 + (i - 1) * 19, Math.min(message.length, 16 + i * 19)));
        }
        return frames;
    }

    /** An A6 frame: one frame in all (high nibble), serial 0, then the length. */
    public static byte[] a6(String hexPayload) {
        byte[] payload = DataUtils.hexStringToBytes(hexPayload);
        return Bytes.concat(new byte[]{0x10, (byte) payload.length}, payload);
    }
}
