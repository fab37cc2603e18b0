/*
 * Exercises A5Peripheral and A6Peripheral below the manager's scan. connect builds a peripheral
 * from a hand-made advertisement, swaps in a GATT callback that records each write into written,
 * and discovers the given services. deviceNotifies feeds frames straight to
 * onCharacteristicChanged, and decoded records reach records through the consumer set in connect.
 * One TestScheduler replaces both RxJava computation and io schedulers, so delayed library work
 * runs only when a test calls triggerActions or advanceTimeBy. Each assertion compares whole hex
 * frames, in the order they were written, with frames built here from the same layouts.
 */
package com.calrovia.android.ble.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.calrovia.android.ble.core.a5.A5Peripheral;
import com.calrovia.android.ble.core.a6.A6Peripheral;
import com.calrovia.android.ble.core.aggregate.Peripheral;
import com.calrovia.android.ble.core.ancs.model.AppMessage;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.application.model.BloodPressureMeasureData;
import com.calrovia.android.ble.core.application.model.DailyMeasureData;
import com.calrovia.android.ble.core.application.model.HeartRates;
import com.calrovia.android.ble.core.application.model.Sleep;
import com.calrovia.android.ble.core.application.model.WeightMeasureData;
import com.calrovia.android.ble.core.application.model.config.Clock;
import com.calrovia.android.ble.core.application.model.config.EventReminder;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.Day;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.PeripheralFactory;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Frames a device sends, built by hand from the layouts the library reads, go through the GATT
 * callbacks, the link and transport layers and MeasureDataFactory; settings go the other way.
 * Robolectric's BluetoothGatt answers every write at once, as the device would.
 */
@RunWith(RobolectricTestRunner.class)
public class PeripheralFramesTest {
    /**
     * Only the write characteristics need to sit in a discovered service; deviceNotifies builds
     * its notifying characteristics itself.
     */
    private static final String A5_WRITE = "0000a502-0000-1000-8000-00805f9b34fb";
    private static final String A5_DATA = "0000a503-0000-1000-8000-00805f9b34fb";
    private static final String A5_BATTERY = "0000fcc8-0000-1000-8000-00805f9b34fb";
    private static final String A6_WRITE = "0000a624-0000-1000-8000-00805f9b34fb";
    private static final String A6_ACK = "0000a622-0000-1000-8000-00805f9b34fb";
    private static final String A6_DATA = "0000a621-0000-1000-8000-00805f9b34fb";
    private static final String WIFI_WRITE = "0000bbb0-0000-1000-8000-00805f9b34fb";
    private static final String WIFI_READ = "0000bbb1-0000-1000-8000-00805f9b34fb";
    private static final String ANCS_WRITE = "0000fcc6-0000-1000-8000-00805f9b34fb";

    /**
     * Both RxJava hooks in setUp return this scheduler, so time stands still until a test moves
     * it.
     */
    private final TestScheduler scheduler = new TestScheduler();
    /**
     * Filled in decode order across all peripherals of a test, so records.get(0) is the first
     * record decoded.
     */
    private final List<AbstractMeasureData> records = new ArrayList<>();
    /** Every frame the library writes, with the characteristic it goes to. */
    private final List<String> written = new ArrayList<>();
    /**
     * Replaced by each connect, and deviceNotifies passes it whatever peripheral it feeds, so a
     * test with two devices notifies the first before connecting the second.
     */
    private BluetoothGatt gatt;

    @Before
    public void setUp() {
        // Set before init and every connect, so any work the library puts on computation or io
        // waits for the TestScheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        BleDeviceManager.getDefaultManager().init(RuntimeEnvironment.getApplication(), "app", new ArrayList<>(), null);
    }

    @After
    public void tearDown() {
        BleDeviceManager.getDefaultManager().releaseResource();
        // Drops the hooks so later tests get the real schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void bandDailyStepsAcrossTwoFramesAreDecodedAndAcknowledged() {
        // The advertised 0xA500 makes PeripheralFactory build an A5 peripheral; the assignment to
        // A5Peripheral would throw a ClassCastException otherwise.
        A5Peripheral band = connect("C0:00:00:00:00:01", 0xA500, a5Service());
        byte[][] frames = dailyStepsFrames();

        // Frame 1 opens the packet and declares 26 bytes; frame 2, with index 2, brings the last
        // 10, after which the record is decoded and acknowledged.
        deviceNotifies(band, A5_DATA, frames[0], frames[1]);

        assertEquals(1, records.size());
        DailyMeasureData steps = (DailyMeasureData) records.get(0);
        assertEquals(DailyMeasureData.AMOUNT_DATA, steps.getType());
        // 0x2710 is 10000 steps, 0x04D2 is 1234 read as 123.4, 0x001E is 30 minutes and 0x0BB8 is
        // 3000.
        assertEquals(10000, steps.getStep());
        assertEquals(0x5F5E1000, steps.getUtc());
        assertEquals(123.4, steps.getCalories(), 1e-9);
        assertEquals(30, steps.getExerciseTime());
        assertEquals(3000, steps.getDistance());
        assertEquals(3.6f, steps.getVoltage(), 1e-6);
        assertEquals(band.getDeviceInfo(), steps.getDeviceInfo());
        // the acknowledgement: the packet's serial, its length, frame 1, AA01 51 01 and its CRC
        byte[] ack = DataUtils.hexStringToBytes("AA015101");
        // The acknowledgement repeats the data packet's serial 07. Its length 8 is the 4 ack bytes
        // plus their 4 CRC bytes, and it is the only write.
        assertEquals(List.of(A5_WRITE + " " + hex(concat(new byte[]{(byte) 0x80, 0x07, 8, 1}, ack, DataUtils.get_crc32_string(ack)))), written);
    }

    @Test
    public void bandSleepAndHeartRateRecordsAreDecoded() {
        A5Peripheral band = connect("C0:00:00:00:00:02", 0xA500, a5Service());
        // sleep: utc, offset 6 (30 min), 2 reserved... levels 3 x4 (run), 2, 1
        deviceNotifies(band, A5_DATA, a5Single(0x01, "AA0152" + "5F5E1000" + "06" + "0003" + "0000" + "8304" + "02" + "01"));
        // stored heart rates: utc, offset 1 (5 min), reside, 2 reserved, then one byte a sample
        deviceNotifies(band, A5_DATA, a5Single(0x02, "AA0153" + "5F5E1000" + "01" + "0002" + "0000" + "48" + "B4"));

        // The sleep payload is exactly 16 bytes, the most one first frame holds, and the
        // heart-rate payload 14, so each goes as one frame. Offsets count in 5-minute steps: 6
        // gives 30 and 1 gives 5.
        Sleep sleep = (Sleep) records.get(0);
        assertEquals(0x5F5E1000, sleep.getUtc());
        assertEquals(30, sleep.getUtcOffset());
        assertEquals(List.of(3, 3, 3, 3, 2, 1), sleep.getLevelSet());
        HeartRates heartRates = (HeartRates) records.get(1);
        assertEquals(HeartRates.HEART_RATE_TYPE_NORMAL, heartRates.getType());
        assertEquals(5, heartRates.getUtcOffSet());
        // 0x48 is 72 and 0xB4 is 180, one sample per byte.
        assertEquals(List.of(72, 180), heartRates.getHeartRates());
    }

    @Test
    public void bandBatteryIsReadFromTheVoltageCharacteristic() throws Exception {
        A5Peripheral band = connect("C0:00:00:00:00:03", 0xA500, a5Service(), ancsService());
        // connect only drives the GATT callbacks, so the peripheral's own state is set to
        // connected by hand before the read.
        band.updateConnectStatus(ConnectionState.CONNECTED);
        List<BatteryInfo> batteries = new ArrayList<>();
        band.readBatteryInfo(batteries::add);
        BluetoothGattCharacteristic voltage = gatt.getService(UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb"))
                .getCharacteristic(UUID.fromString(A5_BATTERY));
        // Set after the request but before time moves, so the delayed read returns it: byte 6 is
        // state 1, and 0x0E74 is 3700, asserted as 3.7.
        voltage.setValue(DataUtils.hexStringToBytes("000000000000" + "01" + "0E74"));

        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);   // the read starts one second after the request

        assertEquals(1, batteries.size());
        assertEquals(1, batteries.get(0).getState());
        assertEquals(3.7f, batteries.get(0).getVoltage(), 1e-6);
    }

    @Test
    public void scaleWeightAndMonitorBloodPressureComeThroughTheA6Layers() {
        // 0x1C84 is 7300, read as 73.00; flags 0x0C set bits 2 and 3, so the user byte 02 and then
        // the utc follow the weight.
        A6Peripheral scale = connect("C0:00:00:00:00:04", 0xA602, a6Service("0000a602-0000-1000-8000-00805f9b34fb"));
        // command 4802, then remaining count, flags (bit 2 user number, bit 3 utc), 73.00 kg
        deviceNotifies(scale, A6_DATA, a6Single("4802" + "0000" + "0000000C" + "1C84" + "02" + "5F5E1000"));

        // Flags 6 set bits 1 and 2; 0x78, 0x50, 0x5D and 0x48 are 120, 80, 93 and 72, and the last
        // byte is user 1.
        A6Peripheral monitor = connect("C0:00:00:00:00:05", 0xA610, a6Service("0000a610-0000-1000-8000-00805f9b34fb"));
        // command 4902, count, flags (bit 1 pulse, bit 2 user), 120/80 mean 93, status, pulse 72, user 1
        deviceNotifies(monitor, A6_DATA, a6Single("4902" + "0001" + "00000006" + "0078" + "0050" + "005D" + "0000" + "0048" + "01"));

        WeightMeasureData weight = (WeightMeasureData) records.get(0);
        assertEquals(73.0, weight.getWeight(), 1e-9);
        assertEquals(2, weight.getDeviceUserNo());
        assertEquals(0x5F5E1000, weight.getUtc());
        BloodPressureMeasureData pressure = (BloodPressureMeasureData) records.get(1);
        assertEquals(120, pressure.getSystolic());
        assertEquals(80, pressure.getDiastolic());
        assertEquals(93, pressure.getMeanPressure());
        assertEquals(72, pressure.getPulseRate());
        assertEquals(1, pressure.getUserNo());
        // each full package is acknowledged on the write-without-response characteristic
        assertEquals(List.of(A6_ACK + " 000101", A6_ACK + " 000101"), written);
    }

    @Test
    public void scaleWifiScanResultsReachTheConsumer() {
        A6Peripheral scale = connect("C0:00:00:00:00:06", 0xA602, a6Service("0000a602-0000-1000-8000-00805f9b34fb"),
                service("0000aaaa-0000-1000-8000-00805f9b34fb", WIFI_WRITE));
        // Marked connected by hand, as in the battery test, before asking for a scan.
        scale.updateConnectStatus(ConnectionState.CONNECTED);
        List<WifiInfo> found = new ArrayList<>();
        scale.scanWifi(found::add);
        // a scan response split over two notifications: type 1000, length 14, "home", bssid,
        // auth mode 3, rssi -60, connected 1
        deviceNotifies(scale, WIFI_READ, DataUtils.hexStringToBytes("00100E0004686F"),
                DataUtils.hexStringToBytes("6D65" + "112233445566" + "03" + "C4" + "01"));

        // The scan request is the only write. The two notifications split inside the ssid, so one
        // WifiInfo appears only after both are gathered; C4 as a signed byte is -60.
        assertEquals(List.of(WIFI_WRITE + " 000002000102"), written);
        assertEquals(1, found.size());
        assertEquals("home", found.get(0).getSsid());
        assertArrayEquals(DataUtils.hexStringToBytes("112233445566"), found.get(0).getBssid());
        assertEquals(3, found.get(0).getAuthMode());
        assertEquals(-60, found.get(0).getRssi());
        assertEquals(1, found.get(0).getApConnected());
    }

    @Test
    public void alarmSettingIsWrittenAsTwoFramesAndReleasesTheWaiter() throws Exception {
        A5Peripheral band = connect("C0:00:00:00:00:07", 0xA500, a5Service());
        Clock clock = new Clock();
        clock.setIndex((short) 2);
        clock.setEnable(true);
        clock.setHour((short) 7);
        clock.setMin((short) 30);
        clock.setRepeatDays(List.of(Day.MONDAY, Day.WEDNESDAY, Day.SUNDAY));
        clock.setVibrationDuration((short) 10);
        clock.setVibrationLevel((short) 5);
        clock.setVibrationLevel1((short) 6);
        CountDownLatch latch = new CountDownLatch(1);

        // Robolectric answers each write at once, so both frames have gone out and the latch is
        // released by the time updateConfig returns.
        band.updateConfig(clock, latch);

        // AA01 69, then 1 1 index enable hour minute, days bits 0, 2 and 6, mode, duration, levels,
        // and one spare byte; 15 bytes and the CRC make 19: 16 in the first frame, 3 in the second
        byte[] payload = DataUtils.hexStringToBytes("AA0169" + "0101020107" + "1E" + "45" + "000A0506" + "00");
        // 0x1E is 30 minutes, and 0x45 sets bits 0, 2 and 6 for Monday, Wednesday and Sunday. The
        // bytes 0A, 05 and 06 are the duration and the two levels; the first frame header 80 00 13
        // 01 carries serial 0 and the length 19.
        byte[] message = concat(payload, DataUtils.get_crc32_string(payload));
        assertEquals(List.of(
                A5_WRITE + " " + hex(concat(new byte[]{(byte) 0x80, 0x00, 19, 1}, Arrays.copyOfRange(message, 0, 16))),
                A5_WRITE + " " + hex(concat(new byte[]{2}, Arrays.copyOfRange(message, 16, 19)))), written);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void reminderTextIsCutToWholeCharactersWithinTwentyFourBytes() {
        A5Peripheral band = connect("C0:00:00:00:00:0A", 0xA500, a5Service());
        EventReminder reminder = new EventReminder();
        reminder.setIndex(1);
        reminder.setContent("早上吃药然后量血压啊");   // ten characters, 30 bytes in UTF-8
        reminder.setEnable(true);
        reminder.setHour((short) 8);
        reminder.setRepeatDays(List.of(Day.FRIDAY));

        band.updateConfig(reminder, null);

        // Each of these characters takes 3 bytes in UTF-8, so 24 bytes hold 8 whole ones; the 0x18
        // before the text is that 24.
        byte[] text = "早上吃药然后量血压啊".substring(0, 8).getBytes(StandardCharsets.UTF_8);
        // After the text come enable, hour 8, minute 0 and 0x10, bit 4 for Friday. That makes 6 +
        // 24 + 8 = 38 bytes, or 42 with the CRC, which splits as 16, 19 and 7 into the three
        // frames asserted next.
        byte[] payload = concat(DataUtils.hexStringToBytes("AA01A3" + "0101" + "18"), text,
                DataUtils.hexStringToBytes("01" + "08" + "00" + "10" + "00000000"));
        assertEquals(3, written.size());
        StringBuilder sent = new StringBuilder();
        // Strips the uuid, the space and each frame header: 8 hex digits for the first frame's
        // four bytes, 2 for each later index, leaving the message bytes joined in order.
        for (int i = 0; i < written.size(); i++) {
            sent.append(written.get(i).substring(A5_WRITE.length() + 1 + (i == 0 ? 8 : 2)));
        }
        assertEquals(hex(concat(payload, DataUtils.get_crc32_string(payload))), sent.toString());
    }

    @Test
    public void framesThatDoNotFitAreDropped() {
        A5Peripheral band = connect("C0:00:00:00:00:08", 0xA500, a5Service());
        // The 26-byte message of dailyStepsFrames, split by hand so the second frame can carry a
        // wrong index.
        byte[] payload = DataUtils.hexStringToBytes("AA0151" + "002710" + "5F5E1000" + "0000" + "FF" + "0004D2"
                + "001E" + "0BB8" + "01" + "C8");
        byte[] message = concat(payload, DataUtils.get_crc32_string(payload));
        byte[] first = concat(new byte[]{(byte) 0x80, 0x07, (byte) message.length, 1}, Arrays.copyOfRange(message, 0, 16));
        // the second frame claims index 4: two frames ahead of what has been gathered
        byte[] skipped = concat(new byte[]{4}, Arrays.copyOfRange(message, 16, message.length));
        // an A6 frame of two bytes holds no payload
        A6Peripheral scale = connect("C0:00:00:00:00:09", 0xA602, a6Service("0000a602-0000-1000-8000-00805f9b34fb"));

        deviceNotifies(band, A5_DATA, first, skipped);
        // The header declares 5 bytes but none follow.
        deviceNotifies(scale, A6_DATA, new byte[]{0x10, 0x05});

        // Nothing was decoded and no acknowledgement was written for either device.
        assertTrue(records.isEmpty());
        assertTrue(written.isEmpty());
    }

    @Test
    public void aLongAncsMessageGoesOutInFramesThatFitTheMtu() {
        A5Peripheral band = connect("C0:00:00:00:00:0B", 0xA500, a5Service(),
                service("0000fcc0-0000-1000-8000-00805f9b34fb", ANCS_WRITE));
        byte[] message = new byte[38];
        for (int i = 0; i < message.length; i++) message[i] = (byte) (i + 1);

        // Every frame is at most 20 bytes, the data a default 23-byte ATT MTU leaves: index,
        // length and 18 bytes, then index and 19, then index and the last byte.
        band.sendANCSMessage(message);

        // 18 data bytes after the index and the length, then 19, then the last one after the index
        assertEquals(List.of(
                ANCS_WRITE + " " + hex(concat(new byte[]{1, 38}, Arrays.copyOfRange(message, 0, 18))),
                ANCS_WRITE + " " + hex(concat(new byte[]{2}, Arrays.copyOfRange(message, 18, 37))),
                ANCS_WRITE + " " + hex(concat(new byte[]{3}, Arrays.copyOfRange(message, 37, 38)))), written);
    }

    @Test
    public void anAppMessagesTitleAndContentShareOneBlockWithOneChecksum() {
        // Serialisation alone, with no peripheral involved.
        AppMessage message = new AppMessage();
        message.setId(9);
        message.setTitle("Dr Li");
        message.setContent("See you at 3");
        // These limits do not pad the fields: the block carries 0005 and 000C, the lengths of the
        // texts themselves.
        message.setTitleLength(32);
        message.setContentLength(64);
        message.setGetContent(true);

        byte[] block = message.serialize();

        // C1 04, the id, one block of one, then the title field and the content field
        byte[] fields = concat(DataUtils.hexStringToBytes("C104" + "00000009" + "01" + "01" + "02" + "0005"),
                "Dr Li".getBytes(StandardCharsets.US_ASCII), DataUtils.hexStringToBytes("03" + "000C"),
                "See you at 3".getBytes(StandardCharsets.US_ASCII));
        // The checksum sums every field byte as unsigned and follows them as two bytes, high then
        // low; only fields plus checksum are compared, so whatever serialize appends after them is
        // not checked.
        int sum = 0;
        for (byte b : fields) sum += b & 0xFF;
        assertArrayEquals(concat(fields, new byte[]{(byte) (sum >> 8), (byte) sum}), Arrays.copyOf(block, fields.length + 2));
    }

    @Test
    public void aFollowOnFrameWhoseFirstFrameWasLostIsIgnored() {
        A5Peripheral band = connect("C0:00:00:00:00:0C", 0xA500, a5Service());
        byte[][] frames = dailyStepsFrames();

        // the first frame of the first sending was lost; the device sends the message again
        deviceNotifies(band, A5_DATA, frames[1], frames[0], frames[1]);

        // Frame 2 with no frame 1 before it is ignored; the next 1 and 2 make the only record, not
        // two.
        assertEquals(1, records.size());
        assertEquals(10000, ((DailyMeasureData) records.get(0)).getStep());
    }

    /**
     * A device found in a scan that advertises the given 16-bit service, connected by the library
     * and discovered, with the services it offers.
     */
    @SuppressWarnings("unchecked")
    private <P extends Peripheral> P connect(String mac, int service, BluetoothGattService... services) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        // One advertising structure: length 3, type 0x03 for a complete list of 16-bit service
        // UUIDs, then the service low byte first, so 0xA500 becomes 00 A5.
        byte[] advertisement = {0x03, 0x03, (byte) service, (byte) (service >> 8)};
        // The RSSI -50 and this advertisement decide which peripheral type the factory returns.
        Peripheral<?> peripheral = PeripheralFactory.create(device, -50, advertisement);
        peripheral.setConsumer(records::add);
        // The shadow gatt exists once connect has run, so it can be taken and prepared before
        // discovery.
        peripheral.connect();
        gatt = peripheral.getBluetoothGatt();
        for (BluetoothGattService gattService : services) {
            // Added before discoverService so the discovery the library starts finds them.
            shadowOf(gatt).addDiscoverableService(gattService);
        }
        // Replaces the library's callback. Writes are recorded and forwarded; connection changes
        // and notifications skip it, since the test calls the peripheral for them directly.
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Recorded before forwarding, so if the forwarded callback sends the next frame,
                // written still keeps frames in sending order.
                written.add(c.getUuid() + " " + hex(c.getValue()));
                peripheral.onCharacteristicWrite(g, c, status);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                peripheral.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                peripheral.onCharacteristicRead(g, c, status);
            }
        });
        // The connection is reported by hand, and the scheduler then runs whatever the connection
        // and discovery queued at the current time.
        peripheral.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        peripheral.discoverService();
        scheduler.triggerActions();
        return (P) peripheral;
    }

    private void deviceNotifies(Peripheral peripheral, String uuid, byte[]... frames) {
        for (byte[] frame : frames) {
            // A new characteristic for each frame, so the uuid needn't be in any discovered
            // service.
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
            characteristic.setValue(frame);
            peripheral.onCharacteristicChanged(gatt, characteristic);
        }
    }

    /**
     * Holds only the write characteristic; data arrives through deviceNotifies.
     */
    private static BluetoothGattService a5Service() {
        return service("0000a500-0000-1000-8000-00805f9b34fb", A5_WRITE);
    }

    /**
     * The voltage characteristic starts without a value; the battery test sets one.
     */
    private static BluetoothGattService ancsService() {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fcc0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(A5_BATTERY),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
        return service;
    }

    private static BluetoothGattService a6Service(String uuid) {
        // Both are writable: settings go to A6_WRITE and package acknowledgements to A6_ACK.
        return service(uuid, A6_WRITE, A6_ACK);
    }

    private static BluetoothGattService service(String uuid, String... writable) {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(uuid), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String c : writable) {
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(c),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        return service;
    }

    /** An A5 message short enough for one frame: no CRC travels with it. */
    /**
     * A day's steps in two frames. AA01 51, then one record: steps 00 2710, utc, 2 reserved, unit -1,
     * calories 0004D2, exercise minutes, distance, status and voltage byte; the device appends 4 CRC
     * bytes.
     */
    private static byte[][] dailyStepsFrames() {
        // 22 payload bytes plus the 4 CRC bytes make 26: the first frame carries the header and
        // 16, the second its index 2 and the remaining 10.
        byte[] payload = DataUtils.hexStringToBytes("AA0151" + "002710" + "5F5E1000" + "0000" + "FF" + "0004D2"
                + "001E" + "0BB8" + "01" + "C8");
        byte[] message = concat(payload, DataUtils.get_crc32_string(payload));
        return new byte[][]{
                concat(new byte[]{(byte) 0x80, 0x07, (byte) message.length, 1}, Arrays.copyOfRange(message, 0, 16)),
                concat(new byte[]{2}, Arrays.copyOfRange(message, 16, message.length))};
    }

    /**
     * The length byte counts the payload only, and the index is always 1.
     */
    private static byte[] a5Single(int serial, String hexPayload) {
        byte[] payload = DataUtils.hexStringToBytes(hexPayload);
        return concat(new byte[]{(byte) 0x80, (byte) serial, (byte) payload.length, 1}, payload);
    }

    /** An A6 frame: one frame in all (high nibble), serial 0, then the length. */
    private static byte[] a6Single(String hexPayload) {
        // The single length byte limits the payload to 255 bytes.
        byte[] payload = DataUtils.hexStringToBytes(hexPayload);
        return concat(new byte[]{0x10, (byte) payload.length}, payload);
    }

    private static byte[] concat(byte[]... parts) {
        return com.google.common.primitives.Bytes.concat(parts);
    }

    private static String hex(byte[] bytes) {
        // Lowercase, to match the entries the recording callback adds to written.
        return DataUtils.byte2hexString(bytes).toLowerCase();
    }
}
