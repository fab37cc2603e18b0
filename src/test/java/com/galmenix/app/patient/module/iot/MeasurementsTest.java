/*
 * Checks that the health dashboard reconnects the user's bound devices and uploads their readings.
 * The stub server is seeded with two bindings, the shadow Bluetooth adapter is switched on, and a
 * simulated band and monitor are built at the same addresses. Opening the dashboard through
 * HPRoute and then starting HealthHomeAct makes the app scan for them. Each device's data frame is
 * sent only after the app's request write to that device has been seen, so every reply answers a
 * request the app actually made. The two uploaded records are told apart by their fields, and
 * logging out must drop both connections.
 */
package com.galmenix.app.patient.module.iot;

import static com.galmenix.app.patient.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.calrovia.android.ble.core.BleDevice;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.application.HPRoute;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Tests that the health dashboard reconnects the user's bound devices, their readings are
 * uploaded (a band's steps as a health event, a monitor's blood pressure as a record), and logging
 * out lets the devices go.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasurementsTest {
    /**
     * Used both for the server binding and for the simulated band, so the app can match the band
     * it scans to the binding; the step record's hhDeviceId is checked against it.
     */
    private static final String BAND = "C0:12:00:00:00:03";
    private static final String MONITOR = "C0:12:00:00:00:04";

    @Rule
    public final SignedIn user = new SignedIn("13800000018", "王二");

    @Test
    public void readingsOfTheBoundBandAndMonitorReachTheServerUntilLogout() throws Exception {
        user.server.addDevice(user.userToken, BAND, "bangle", "LS");
        user.server.addDevice(user.userToken, MONITOR, "blood", "LS");
        // Bluetooth is on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BleDevice band = new BleDevice(BleDevice.Kind.BAND, BAND, "Band 5").authorized();
        BleDevice monitor = new BleDevice(BleDevice.Kind.MONITOR, MONITOR, "BPM 1").authorized();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HPRoute.healthHome(host);
        // The dashboard is built with the intent Sessions.started gives for the user's app, after
        // HPRoute.healthHome has run on the host.
        Robolectric.buildActivity(HealthHomeAct.class, Sessions.started(user.app, HealthHomeAct.class)).setup();

        // the bound devices are looked for and come in range
        waitFor(band::advertise);
        // Once the band's advertise has succeeded the scan is running, so the monitor's is called
        // once without polling.
        monitor.advertise();
        // Waits for the app's request on the band's write characteristic before answering it with
        // the data frame below.
        waitFor(() -> band.wrote(BleDevice.A5_WRITE, "aa0150"));
        // steps 10000 at 0x5F5E1000, 1234 cal, 30 min, 3000 m
        band.notify(BleDevice.A5_DATA, BleDevice.a5Frames(0x07, "AA0151" + "002710" + "5F5E1000" + "0000" + "FF"
                + "0004D2" + "001E" + "0BB8" + "01" + "C8"));
        // The monitor is answered the same way, only after the app has written its request to the
        // monitor's write characteristic.
        waitFor(() -> monitor.wrote(BleDevice.A6_WRITE, "4901"));
        // 120/80 mmHg, mean 93, pulse 72, user 1, measured at 0x5F5E1000
        monitor.notify(BleDevice.A6_DATA, BleDevice.a6("4902" + "0001" + "0000000E" + "0078" + "0050" + "005D"
                + "0000" + "0048" + "01" + "5F5E1000"));

        // Both uploads are asynchronous and may finish in either order, so the wait is for the
        // count alone.
        waitFor(() -> user.server.healthRecords(user.userToken).size() == 2);
        List<JsonObject> records = user.server.healthRecords(user.userToken);
        // The order of the records isn't fixed; only the step record carries fieldId, which tells
        // the two apart.
        JsonObject steps = records.get(0).has("fieldId") ? records.get(0) : records.get(1);
        JsonObject pressure = records.get(0).has("fieldId") ? records.get(1) : records.get(0);
        assertEquals(3, steps.get("fieldId").getAsInt());
        assertEquals("10000", steps.get("fieldValue").getAsString());
        // The frame's time is in seconds and the server's in milliseconds; 1000L makes the product
        // a long, since 0x5F5E1000 times 1000 overflows int.
        assertEquals(0x5F5E1000 * 1000L, steps.get("healthTimestamp").getAsLong());
        assertEquals(BAND, steps.get("hhDeviceId").getAsString());
        assertEquals("120", pressure.get("systolic").getAsString());
        assertEquals("80", pressure.get("diastolic").getAsString());
        assertEquals("72", pressure.get("pulseRate").getAsString());
        assertEquals("mmHg", pressure.get("unit").getAsString());
        // The pressure record's healthTime is checked only as positive, not against the measured
        // time in the frame.
        assertTrue(pressure.get("healthTime").getAsLong() > 0);

        // Logging out through HPRoute must also let both devices go, so the wait is for both to
        // disconnect.
        HPRoute.clearLogin(host);
        waitFor(() -> !band.isConnected() && !monitor.isConnected());
    }
}
