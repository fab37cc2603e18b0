/*
 * Drives BleDeviceManager end to end. Each test starts a StubServer, points HttpsConnection.SERVER
 * at it and inits the default manager, then builds BleDevice peripherals that answer over
 * Robolectric's Bluetooth shadows. It waits with waitFor until the library's callbacks have filled
 * the lists it asserts on. A device is reached either by search and bind or through connected,
 * which bonds the MAC and lets connectBondedDevices find it; authorized is called first on each
 * device that is searched for or connected. Settings, Wi-Fi and ANCS calls are checked against the
 * frames BleDevice recorded, and readings against what the registered receivers collected.
 */
package com.calrovia.android.ble.core;

import static com.galmenix.app.patient.Views.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.calrovia.android.ble.core.application.BindReceiver;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.application.model.BatteryInfo;
import com.calrovia.android.ble.core.application.model.WeightMeasureData;
import com.calrovia.android.ble.core.application.model.config.Clock;
import com.calrovia.android.ble.core.application.model.config.Weathers;
import com.calrovia.android.ble.core.application.model.enums.BindState;
import com.calrovia.android.ble.core.application.model.enums.ConfigStatus;
import com.calrovia.android.ble.core.application.model.enums.ConnectionState;
import com.calrovia.android.ble.core.application.model.enums.Day;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiConnectState;
import com.calrovia.android.ble.core.application.model.wifi.res.WifiInfo;
import com.calrovia.android.ble.core.serializer.AbstractMeasureData;
import com.calrovia.android.ble.core.utils.DataUtils;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.calrovia.android.ble.core.valueobject.DeviceInfo;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BLE library's public calls that the app does not make, through BleDeviceManager over
 * Robolectric's Bluetooth shadows, with devices that answer as the protocol files say and the
 * library's own services on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BleDeviceManagerTest {
    /**
     * Taken from getDefaultManager, so setUp must init it and tearDown must release it around
     * every test.
     */
    private final BleDeviceManager manager = BleDeviceManager.getDefaultManager();
    private final List<AbstractMeasureData> records = new CopyOnWriteArrayList<>();
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The server starts and the property is set before init, so the library's HTTPS calls in
        // this test go to this server; tearDown undoes both in reverse order.
        server = StubServer.start();
        System.setProperty(HttpsConnection.SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        // Initialised with this test app's own package name, an empty list and null.
        manager.init(app, app.getPackageName(), new ArrayList<>(), null);
    }

    @After
    public void tearDown() {
        manager.releaseResource();
        System.clearProperty(HttpsConnection.SERVER);
        server.stop();
    }

    @Test
    public void aNewScaleIsBoundWithADeviceIdFromTheServiceAndItsReadingsReachTheReceiver() throws Exception {
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        List<BindState> binding = new CopyOnWriteArrayList<>();
        manager.registerDataReceiver(records::add);
        manager.registerConnectionStatusReceiver((mac, state) -> states.add(state));
        // The last argument 0 marks the scale unregistered in its advertisement, which makes the
        // library apply for a device id during binding; authorized() records its MAC first.
        BleDevice scale = new BleDevice(BleDevice.Kind.SCALE, "C0:13:00:00:00:01", "Scale 1", 0).authorized();
        List<DeviceInfo> found = new CopyOnWriteArrayList<>();
        // Found devices are collected in found; advertise returns false until a scan callback
        // exists, so waitFor retries it until the search is really scanning.
        manager.search(5000, found::add);
        waitFor(scale::advertise);
        waitFor(() -> !found.isEmpty());

        // The scale never asks for a pairing code, so onReceiveRandomNumberRequest stays empty;
        // only the band's login path leads to that request.
        manager.bind(found.get(0), new BindReceiver() {
            @Override
            public void onReceiveBindState(BindState state) {
                binding.add(state);
            }

            @Override
            public void onReceiveRandomNumberRequest() {
            }
        });
        waitFor(() -> binding.contains(BindState.BIND_SUCCESS));
        // the unregistered scale got the id the library's service keeps for its MAC
        String id = deviceId("A6-SCALE", "C01300000001");
        // The bind frame on A6_WRITE carries 0001, the id's hex digits and 01; wrote matches it
        // anywhere in a recorded frame.
        waitFor(() -> scale.wrote(BleDevice.A6_WRITE, "0001" + id + "01"));
        assertEquals("C0:13:00:00:00:01", manager.getBondedDeviceInfo().get(0).getMac());
        // The manager's own state is read at once, while the receiver is waited for on the next
        // line.
        assertEquals(ConnectionState.CONNECT_GATT, manager.getDeviceConnectState(scale.mac));
        waitFor(() -> states.contains(ConnectionState.CONNECT_GATT));

        // The same weight frame PeripheralFramesTest decodes: 0x1C84 is 7300, read as 73.00 kg.
        // notify calls the library synchronously, so records is asserted without waiting.
        scale.notify(BleDevice.A6_DATA, BleDevice.a6("4802" + "0000" + "0000000C" + "1C84" + "02" + "5F5E1000"));
        assertEquals(73.0, ((WeightMeasureData) records.get(0)).getWeight(), 1e-9);
    }

    @Test
    public void aConnectedBandTakesSettingsAndTellsItsBattery() throws Exception {
        // connected returns only once the manager reports CONNECTED, so the settings below go to a
        // logged-in band.
        BleDevice band = connected(new BleDevice(BleDevice.Kind.BAND, "C0:13:00:00:00:02", "Band 5").authorized());
        List<ConfigStatus> statuses = new CopyOnWriteArrayList<>();
        Clock clock = new Clock();
        clock.setIndex((short) 1);
        clock.setEnable(true);
        clock.setHour((short) 6);
        clock.setMin((short) 45);
        clock.setRepeatDays(List.of(Day.MONDAY));

        manager.updateConfig(band.mac, clock, statuses::add);
        // A MAC that was never bonded.
        manager.updateConfig("C0:13:00:00:00:FF", clock, statuses::add);
        // A null config item.
        manager.updateConfig(band.mac, null, statuses::add);

        waitFor(() -> statuses.size() == 3);
        // Statuses arrive in completion order: the two refusals come back before SUCCESS for the
        // first call, which needs the band's write.
        assertEquals(List.of(ConfigStatus.DEVICE_NOT_FOUND, ConfigStatus.UN_SUPPORT_CONFIG_ITEM, ConfigStatus.SUCCESS), statuses);
        // Index 1, enabled, hour 6 and 0x2D, which is 45 minutes.
        assertTrue(band.wrote(BleDevice.A5_WRITE, "aa0169" + "0101" + "01" + "01" + "06" + "2d"));
        List<BatteryInfo> batteries = new CopyOnWriteArrayList<>();
        manager.readBatteryInfo(band.mac, batteries::add);
        waitFor(() -> !batteries.isEmpty());
        // The band's voltage characteristic holds 0E74 from BleDevice.services; 0x0E74 is 3700,
        // asserted as 3.7.
        assertEquals(3.7f, batteries.get(0).getVoltage(), 1e-6);
    }

    @Test
    public void aConnectedScaleScansJoinsReportsAndResetsWifi() throws Exception {
        BleDevice scale = connected(new BleDevice(BleDevice.Kind.SCALE, "C0:13:00:00:00:03", "Scale 1").authorized());
        List<WifiInfo> networks = new CopyOnWriteArrayList<>();
        List<WifiConnectState> states = new CopyOnWriteArrayList<>();

        // The scan response is notified synchronously, so networks.get(0) exists by the time
        // configWifi needs its bssid; C4 as a signed byte is -60.
        manager.scanWifi(scale.mac, networks::add);
        // one network: "home", its bssid, WPA2 (3), -60 dBm, not connected
        scale.notify(BleDevice.WIFI_READ, DataUtils.hexStringToBytes("00100E0004686F6D65" + "112233445566" + "03C400"));
        // Joins with security 3; the 08 in the expected join frame below matches the eight
        // characters of the password.
        manager.configWifi(scale.mac, "secret12", networks.get(0).getBssid(), 3, states::add);
        scale.notify(BleDevice.WIFI_READ, DataUtils.hexStringToBytes("0210010000"));
        // Each answer after configWifi and getWifiConnectStatus adds one state, so states ends
        // with two entries in call order.
        manager.getWifiConnectStatus(scale.mac, states::add);
        scale.notify(BleDevice.WIFI_READ, DataUtils.hexStringToBytes("07100600" + "0004686F6D65"));
        manager.resetWifi(scale.mac);

        assertEquals("home", networks.get(0).getSsid());
        assertArrayEquals(DataUtils.hexStringToBytes("112233445566"), networks.get(0).getBssid());
        assertEquals(List.of(WifiConnectState.CONNECTED, WifiConnectState.CONNECTED), states);
        // The scan request written by scanWifi.
        assertTrue(scale.wrote(BleDevice.WIFI_WRITE, "000002000102"));
        // the join request: bssid, security, then the password
        assertTrue(scale.wrote(BleDevice.WIFI_WRITE, "01001000" + "112233445566" + "0308" + "7365637265743132"));
        // Each of these two frames is expected from one of the last calls, getWifiConnectStatus
        // and resetWifi.
        assertTrue(scale.wrote(BleDevice.WIFI_WRITE, "06000000"));
        assertTrue(scale.wrote(BleDevice.WIFI_WRITE, "07000000"));
    }

    @Test
    public void anIncomingCallIsShownOnTheBand() throws Exception {
        BleDevice band = connected(new BleDevice(BleDevice.Kind.BAND, "C0:13:00:00:00:04", "Band 5").authorized());

        // Setting the shadow's call state to ringing with a number is all the library needs to
        // react; nothing is called on the manager.
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");

        // the ANCS frame: its index, the length, then 01 00 and the number
        waitFor(() -> band.wrote(BleDevice.ANCS_WRITE, "0100" + DataUtils.byte2hexString("10086".getBytes(StandardCharsets.US_ASCII))));
    }

    @Test
    public void theWeatherOfAnAreaComesFromTheLibrarysService() throws Exception {
        List<Weathers> weather = new CopyOnWriteArrayList<>();
        List<Boolean> unknown = new CopyOnWriteArrayList<>();

        // Static calls that need no device, only the library's service: the first area has a
        // forecast, the second none.
        BleDeviceManager.getWeathers(116.3, 39.9, "110105", weather::add);
        BleDeviceManager.getWeathers(116.3, 39.9, "999999", w -> unknown.add(w == null));

        waitFor(() -> !weather.isEmpty() && !unknown.isEmpty());
        assertEquals(2, weather.get(0).getWeatherList().size());
        assertEquals(Weathers.WeatherState.SUNNY_DAY, weather.get(0).getWeatherList().get(0).getWeatherState());
        assertEquals(12, weather.get(0).getWeatherList().get(0).getTemperatureHigh());
        assertEquals(42, weather.get(0).getWeatherList().get(0).getAqi());
        // An area the service does not know reaches the consumer as a single null.
        assertEquals(List.of(true), unknown);
    }

    @Test
    public void aBondedDeviceNotFoundYetIsLeftOutOfTheBondedList() {
        // Bonded without ever being advertised.
        manager.addBondedMac("C0:13:00:00:00:0E");   // no cached type, so no peripheral until it is found

        // Neither the bonded list nor the MAC lookup returns a device for it.
        assertEquals(List.of(), manager.getBondedDeviceInfo());
        assertEquals(null, manager.getDeviceInfoWithMac("C0:13:00:00:00:0E"));
    }

    /** A bonded device, found again and connected, as the library reconnects it. */
    private BleDevice connected(BleDevice device) throws InterruptedException {
        // Bonding the MAC first is what lets connectBondedDevices start a scan for it.
        manager.addBondedMac(device.mac);
        manager.connectBondedDevices();
        // Advertising is retried until that scan runs; BleDevice then answers the login or
        // authentication on its own until the state is CONNECTED.
        waitFor(device::advertise);
        waitFor(() -> manager.getDeviceConnectState(device.mac) == ConnectionState.CONNECTED);
        return device;
    }

    /** The device id the library's service gives this model and MAC. */
    private String deviceId(String model, String mac) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST with the JSON body below.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url()
                + "/device-rest/api/device/apply/v1.0/applyDeviceIdForBTSDK").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"model\":\"" + model + "\",\"mac\":\"" + mac + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Keeps only the lowercase hex deviceId; a reply without one, or spread over several
        // lines, has no match and comes back whole.
        return reply.replaceAll(".*\"deviceId\":\"([0-9a-f]+)\".*", "$1");
    }
}
