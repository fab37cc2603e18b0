/*
 * Drives the device list screen under Robolectric against the stub server held by the SignedIn
 * rule, with simulated Bluetooth bands standing in for real ones. Each test builds the screen and
 * waits for the adapter to lay out row 0, then clicks through a bind or unbind flow. Almost every
 * step polls with Views.waitFor, because rows, permission requests, scan results and connections
 * all arrive after the click that starts them. The pairing test records a screenshot at each
 * stage, then builds a second screen to check that the binding is read back from the server rather
 * than kept in memory.
 */
package com.galmenix.app.patient.module.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.ble.core.BleDevice;
import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.uikit.widget.numberCode.NumberCodeView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tests that the device list, started as its code reads it (no extras), pairs a band found
 * over Bluetooth and unpairs a bound one; the server keeps the binding.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevicesTest {
    /**
     * JUnit makes a new instance of the class for each test method, so each test gets a fresh
     * rule, whose server and userToken the unbind test uses to seed a binding.
     */
    @Rule
    public final SignedIn user = new SignedIn("13800000016", "吴十");

    @Test
    public void aBandIsPairedWithTheCodeItShows() throws Exception {
        // Marked authorized(); the refusal test builds the same band without it, and that
        // difference alone makes the bind fail there.
        BleDevice band = new BleDevice(BleDevice.Kind.BAND, "C0:12:00:00:00:01", "Band 5").authorized();
        // setup() runs the activity through create, start and resume with a bare intent, so the
        // screen reads no extras.
        DevicesListAct act = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hh_recycler);
        // findViewHolderForAdapterPosition gives nothing until the list has loaded and laid out
        // its first row, so the click below must wait for it.
        Views.waitFor(() -> row(list, 0) != null);
        Screens.write(act, "devices");

        row(list, 0).findViewById(R.id.hh_bind_btn).performClick();
        // answer(true) is polled until it reports true, which grants the permission request that
        // the bind button raises before searching.
        Views.waitFor(() -> Permissions.answer(true));
        // Polled until advertise returns true, so the band is seen by the scan that the permission
        // grant starts.
        Views.waitFor(band::advertise);
        // The title is formatted with the same device name the band advertises, so a match means
        // this band's result reached the page.
        String found = act.getString(R.string.hh_search_device_result, "Band 5");
        Views.waitFor(() -> Views.withText(act.findViewById(R.id.search_result_title_label), found) != null);
        Screens.write(act, "devices_found");

        act.findViewById(R.id.bind).performClick();
        NumberCodeView code = act.findViewById(R.id.code);
        Views.waitFor(code::isShown);
        Screens.write(act, "devices_code");
        // Typing the band's own code completes the pairing; the completion button shows only after
        // that.
        code.getInputView().setText(band.code);
        Views.waitFor(() -> act.findViewById(R.id.bind_complete).isShown());
        Screens.write(act, "devices_bound");
        act.findViewById(R.id.bind_complete).performClick();
        // Tapping completion finishes the activity, which is why the list is built again below
        // rather than reread.
        assertTrue(act.isFinishing());

        // the list, opened again, has it from the server
        DevicesListAct again = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        // The second activity shares no views or adapter with the first, so an unbind button on
        // its row 0 can only come from the binding the server stored.
        RecyclerView bound = again.findViewById(R.id.hh_recycler);
        Views.waitFor(() -> row(bound, 0) != null && row(bound, 0).findViewById(R.id.hh_un_bind).isShown());
    }

    @Test
    public void theSearchGoesOnWhenTheScreenIsRecreated() throws Exception {
        BleDevice band = new BleDevice(BleDevice.Kind.BAND, "C0:12:00:00:00:06", "Band 5").authorized();
        // The controller is kept because recreate() needs it; get() on it returns the current
        // activity.
        ActivityController<DevicesListAct> screen = Robolectric.buildActivity(DevicesListAct.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.hh_recycler);
        Views.waitFor(() -> row(list, 0) != null);
        row(list, 0).findViewById(R.id.hh_bind_btn).performClick();
        Views.waitFor(() -> Permissions.answer(true));
        // Waiting for the search page's title view makes the recreation happen while the search is
        // running, before any band has advertised.
        Views.waitFor(() -> screen.get().findViewById(R.id.search_result_title_label) != null);

        // as a rotation does: the fragment manager builds the search page again
        DevicesListAct act = screen.recreate().get();
        // The band advertises only after recreation, so its result must be delivered to the
        // rebuilt search page, not the destroyed one.
        Views.waitFor(band::advertise);
        String found = act.getString(R.string.hh_search_device_result, "Band 5");
        Views.waitFor(() -> Views.withText(act.findViewById(R.id.search_result_title_label), found) != null);
    }

    @Test
    public void theLibrarysAuthorizationRefusesABandThatIsNotPaired() throws Exception {
        // Without authorized() the library's authorization service refuses this band once it
        // connects.
        BleDevice band = new BleDevice(BleDevice.Kind.BAND, "C0:12:00:00:00:05", "Band 5");
        DevicesListAct act = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hh_recycler);
        Views.waitFor(() -> row(list, 0) != null);
        row(list, 0).findViewById(R.id.hh_bind_btn).performClick();
        Views.waitFor(() -> Permissions.answer(true));
        Views.waitFor(band::advertise);
        Views.waitFor(() -> act.findViewById(R.id.bind).isShown());

        act.findViewById(R.id.bind).performClick();
        // the library reads the band's model, asks its authorization service, is refused and
        // disconnects: the bind fails (IotBindStep.FAIL) before any pairing code
        TextView failed = (TextView) ((ViewGroup) act.findViewById(R.id.input_code_layout)).getChildAt(3);
        Views.waitFor(() -> act.getString(R.string.hh_iot_bind_error).contentEquals(failed.getText()));
        // A non-null gatt shows the library did connect before it let go, so the failure comes
        // from the refusal and not from a missed connection.
        Views.waitFor(() -> band.gatt() != null && !band.isConnected());
        Screens.write(act, "devices_refused");
        // The code field stays hidden, confirming the bind failed before any pairing code was
        // asked for.
        assertFalse(act.findViewById(R.id.code).isShown());
    }

    @Test
    public void aBoundBandIsUnpaired() throws Exception {
        // Seeds a binding on the server before the screen opens, so the list's first load already
        // shows it as bound.
        user.server.addDevice(user.userToken, "C0:12:00:00:00:02", "bangle", "LS");
        DevicesListAct act = Robolectric.buildActivity(DevicesListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hh_recycler);
        Views.waitFor(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.hh_un_bind).isShown());

        row(list, 0).findViewById(R.id.hh_un_bind).performClick();
        // Unbinding asks for confirmation in a dialog; the latest shown dialog is polled until it
        // is that dialog.
        Views.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        // tap returns whether a view with the confirm label was found and clicked in the dialog's
        // window.
        assertTrue(Views.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                act.getString(R.string.hh_iot_un_bind_confirm_btn)));

        // Row 0 turning back to its bind button shows the unbind went through and the list was
        // updated.
        Views.waitFor(() -> row(list, 0) != null && row(list, 0).findViewById(R.id.hh_bind_btn).isShown());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Returns null while the position has no view holder, which lets callers poll it inside
     * waitFor without catching exceptions.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
