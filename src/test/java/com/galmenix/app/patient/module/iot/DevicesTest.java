package com.galmenix.app.patient.module.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.ble.core.BleDevice;
import com.calrovia.android.ble.core.application.BleDeviceManager;
import com.calrovia.android.ble.core.utils.HttpsConnection;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView;
import com.galmenix.stub.server.StubServer;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * Issue 12, job 5: the device list, started as its code reads it (no extras), pairs a band found
 * over Bluetooth and unpairs a bound one; the server keeps the binding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicesTest {
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        System.setProperty(HttpsConnection.SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000016", Collections.singletonMap("name", "吴十"));
        Sessions.save(app, userToken);
    }

    @After
    public void tearDown() {
        release();
        server.stop();
        System.clearProperty(DNSManager.SERVER);
        System.clearProperty(HttpsConnection.SERVER);
    }

    @Test
    public void aBandIsPairedWithTheCodeItShows() throws Exception {
        BleDevice band = new BleDevice(BleDevice.Kind.BAND, "C0:12:00:00:00:01", "Band 5");
        DevicesListAct act = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hh_recycler);
        waitFor(() -> row(list, 0) != null);
        Screens.write(act, "devices");

        row(list, 0).findViewById(R.id.hh_bind_btn).performClick();
        waitFor(() -> Permissions.answer(true));
        waitFor(band::advertise);
        String found = act.getString(R.string.hh_search_device_result, "Band 5");
        waitFor(() -> shown(act.findViewById(R.id.search_result_title_label), found));
        Screens.write(act, "devices_found");

        act.findViewById(R.id.bind).performClick();
        NumberCodeView code = act.findViewById(R.id.code);
        waitFor(code::isShown);
        Screens.write(act, "devices_code");
        code.getInputView().setText(band.code);
        waitFor(() -> act.findViewById(R.id.bind_complete).isShown());
        Screens.write(act, "devices_bound");
        act.findViewById(R.id.bind_complete).performClick();
        assertTrue(act.isFinishing());

        // the list, opened again, has it from the server
        DevicesListAct again = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView bound = again.findViewById(R.id.hh_recycler);
        waitFor(() -> row(bound, 0) != null && row(bound, 0).findViewById(R.id.hh_un_bind).isShown());
    }

    @Test
    public void aBoundBandIsUnpaired() throws Exception {
        server.addDevice(userToken, "C0:12:00:00:00:02", "bangle", "LS");
        DevicesListAct act = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hh_recycler);
        waitFor(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.hh_un_bind).isShown());

        row(list, 0).findViewById(R.id.hh_un_bind).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                act.getString(R.string.hh_iot_un_bind_confirm_btn)));

        waitFor(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.hh_bind_btn).isShown());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The library let go, as logging out does, for the next test's app. */
    static void release() {
        try {
            BleDeviceManager.getDefaultManager().releaseResource();
        } catch (RuntimeException e) {
            // already released
        }
    }

    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Sessions.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static boolean shown(TextView view, String text) {
        return view.isShown() && text.contentEquals(view.getText());
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
