/*
 * Each test starts its own stub server, points the app at it through the "galmenix.server"
 * property, and signs a user in on it. It then builds the main screen and follows the call path to
 * VideoCallAct: tap the call button, pick a member, go through the permission sheet, and open the
 * call screen. The static helpers are meant to be chained in that order: home, then picker, then
 * allow or connectedCall, then callScreen. They advance the main looper through await, because
 * frames are paused here and only come as the clock moves. tearDown logs the user out before the
 * server stops.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.common.SharePreferenceKey;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.video.VideoCallAct;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.stub.server.Plans;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Tests the main screen's call button, the member picker, the permissions and the call
 * with the family doctor, who answers and ends it; and the mistakes on the way.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCallTest {
    /**
     * Started fresh in each setUp and stopped in tearDown, so users and plans added by one test
     * never reach the next.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        // Set before any screen is built, so every screen built later in the test sees this test's
        // server.
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The session saved by home is ended while this test's server is still running; the server
        // stops only after that.
        HHDoctor.logOut(app);
        server.stop();
        System.clearProperty("galmenix.server");
    }

    /** The main screen of a user with that profile, signed in, whose plan holds the family doctor's calls. */
    static ActivityController<MessageListAct> home(StubServer server, Application app, Map<String, String> profile) throws Exception {
        // The same phone number is safe in every test because each test gets a new, empty server.
        String userToken = server.addUser("13800001300", profile);
        // Without this grant the tap on the picker's row shows a refusal instead of a call, as
        // aCallNeedsAPlanAndASingleCallPlanIsUsedUpByIt checks by skipping it.
        Plans.grant(server, userToken, 101);
        return home(app, userToken);
    }

    static ActivityController<MessageListAct> home(Application app, String userToken) throws Exception {
        // The session is saved before the config load and before the screen is built, so both run
        // as the signed-in user.
        Sessions.save(app, userToken);
        // the app's config (its video engine), as the welcome screen loads it at the app's start
        RemoteConfig.Companion.getShare().load(app);
        // load only starts the request; this blocks, with the clock moving, until the config
        // reports the video engine, and fails after 30 seconds.
        await(() -> RemoteConfig.Companion.getShare().isAgora());
        // setup() carries the screen through create, start and resume; callers get the activity
        // from the returned controller.
        return Robolectric.buildActivity(MessageListAct.class).setup();
    }

    /** Taps the main screen's call button and waits for the member picker. */
    static PopupWindow picker(Application app, MessageListAct home) throws Exception {
        home.findViewById(R.id.hp_call_doctor).performClick();
        // The picker is read from the application shadow's latest popup, and it must also be
        // showing, so a popup left over from an earlier tap does not count.
        await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        // laid out as shown, so its rows are there to tap
        Screens.write(MessageListAct.class.getName(), picker.getContentView(), new File("target/screens"), "call_member_picker");
        return picker;
    }

    static PopupWindow pickSelf(StubServer server, Application app, Map<String, String> profile) throws Exception {
        return picker(app, home(server, app, profile).get());
    }

    /**
     * The user's call for self from the main screen, the permissions already allowed, once the
     * family doctor has answered.
     */
    static ActivityController<VideoCallAct> connectedCall(Application app, MessageListAct home) throws Exception {
        // With these granted up front, the row tap goes on to the call without waiting on the
        // system dialogs that allow answers.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ((RecyclerView) picker(app, home).getContentView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        ActivityController<VideoCallAct> call = callScreen(app);
        // The waiting panel being hidden is what marks the doctor's answer here; the returned call
        // is already connected.
        await(() -> call.get().findViewById(R.id.hh_video_calling).getVisibility() == View.GONE);
        return call;
    }

    /** Goes on from the picker to the permission sheet and the system's permission dialogs. */
    static void allow(PopupWindow picker, boolean media) throws Exception {
        ((RecyclerView) picker.getContentView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.start) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.start).performClick();
        // await retries until Permissions.answer reports true, since the prompt only appears after
        // the looper has run the sheet's click.
        await(() -> Permissions.answer(true));
        await(() -> Permissions.answer(media));
    }

    static ActivityController<VideoCallAct> callScreen(Application app) throws Exception {
        // A one-element array, because the lambda can only capture an effectively final local.
        Intent[] intent = new Intent[1];
        // Each poll takes one intent off the started-activities queue, so intents for other
        // screens, or with no component, are dropped on the way to the call screen's.
        await(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null
                && intent[0].getComponent() != null && intent[0].getComponent().getClassName().equals(VideoCallAct.class.getName()));
        return Robolectric.buildActivity(VideoCallAct.class, intent[0]).setup();
    }

    /**
     * Lets the request threads answer and runs what they post, frames included (the choreographer
     * is paused: a frame comes as the clock moves).
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Thirty seconds of real time. Each turn moves the main looper clock by one 16 ms frame
        // and then sleeps 10 ms of real time, so request threads get to answer. For example, work
        // posted 2 s ahead needs about 125 turns.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
    }

    /** Whether that activity is started within a second. */
    static boolean startsSoon(Application app, Class<?> activity) throws InterruptedException {
        // Always watches for the full second and never stops early, so a false result means
        // nothing matching started in that time. Every turn sleeps at least 10 ms, so at most 100
        // turns run, moving the clock by at most 1.6 s.
        long end = System.currentTimeMillis() + 1000;
        boolean started = false;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Intent intent;
            // Drains every started intent on each turn; started stays true once any matching one
            // has been seen.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                started |= intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName());
            }
            Thread.sleep(10);
        }
        return started;
    }

    /**
     * Name, sex and birthday together. anAccountWithoutSexAndBirthdayIsSentToItsProfileFirst shows
     * what a name alone leads to.
     */
    static Map<String, String> fullProfile() {
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "赵敏");
        profile.put("sex", "女");
        profile.put("birthday", "1988-03-02");
        return profile;
    }

    @Test
    public void theFamilyDoctorAnswersTheCallAndEndsIt() throws Exception {
        PopupWindow picker = pickSelf(server, app, fullProfile());
        View camera = picker.getContentView().findViewById(R.id.hh_close_camera);
        // The camera toggle is set in the picker, before the call exists, and the call screen must
        // open with its camera closed.
        camera.performClick();
        assertTrue(camera.isSelected());
        allow(picker, true);

        VideoCallAct call = callScreen(app).get();
        Screens.write(call, "call_waiting_room");
        assertTrue(call.isCameraIsClosed());
        assertTrue(LocalState.getInstance().isCall());
        View waiting = call.findViewById(R.id.hh_video_calling);
        await(() -> waiting.getVisibility() == View.GONE);
        Screens.write(call, "call_connected");
        // Once connected, the state text shows the answering doctor's name as the stub server
        // gives it.
        assertEquals("王明", ((TextView) call.findViewById(R.id.hh_video_state)).getText().toString());
        // While the call is live, its order id is kept as the unended order; after the hang-up it
        // goes back to the empty string.
        assertEquals(call.getOrderId(), HHSharedPreferences.getValue(SharePreferenceKey.UnEndOrderId));

        // The stub server ends the call from the doctor's side; the screen must then finish by
        // itself.
        server.doctorsHangUp();
        await(call::isFinishing);
        assertEquals("", HHSharedPreferences.getValue(SharePreferenceKey.UnEndOrderId));
        assertFalse(LocalState.getInstance().isCall());
    }

    @Test
    public void anAccountWithoutSexAndBirthdayIsSentToItsProfileFirst() throws Exception {
        // With only a name, tapping the own row brings up the dialog asking to complete the
        // profile, and no call screen starts.
        PopupWindow picker = pickSelf(server, app, Map.of("name", "赵敏"));
        ((RecyclerView) picker.getContentView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        await(() -> shows(ShadowDialog.getLatestDialog(), app.getString(R.string.hp_alert_edit_user_main_for_service)));
        assertFalse(startsSoon(app, VideoCallAct.class));
    }

    @Test
    public void withoutCameraPermissionNoCallIsPlaced() throws Exception {
        // The second permission prompt is refused, which ends in the permission tips toast and no
        // call.
        allow(pickSelf(server, app, fullProfile()), false);
        await(() -> app.getString(R.string.hp_call_permission_tips).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(startsSoon(app, VideoCallAct.class));
    }

    @Test
    public void aCallNobodyAnswersEndsAsBusy() throws Exception {
        // With no doctor answering, the call screen finishes by itself and shows the busy text in
        // a dialog.
        server.setDoctorsAnswer(false);
        allow(pickSelf(server, app, fullProfile()), true);
        VideoCallAct call = callScreen(app).get();
        await(call::isFinishing);
        // Searches every dialog shown during the test, not just the latest one.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> shows(d, "对方正忙，请稍后再试")));
        assertFalse(LocalState.getInstance().isCall());
    }

    @Test
    public void aCallNeedsAPlanAndASingleCallPlanIsUsedUpByIt() throws Exception {
        String refused = "您暂未开通视频医生服务，开通会员后可视频问诊";
        // No plan is granted here: the user is signed in through home(app, userToken), which skips
        // Plans.grant.
        String userToken = server.addUser("13800001300", fullProfile());
        MessageListAct home = home(app, userToken).get();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ((RecyclerView) picker(app, home).getContentView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        await(() -> shows(ShadowDialog.getLatestDialog(), refused));
        Screens.write(home, "call_refused");
        assertFalse(startsSoon(app, VideoCallAct.class));

        // The plan granted now lets exactly one call through. After that call ends, the same tap
        // is refused again.
        Plans.grant(server, userToken, 103);
        VideoCallAct call = connectedCall(app, home).get();
        server.doctorsHangUp();
        await(call::isFinishing);
        // Clears the dialogs already seen, so the wait below cannot pass on the first refusal
        // dialog, which is still the latest.
        ShadowDialog.reset();
        ((RecyclerView) picker(app, home).getContentView().findViewById(R.id.recycler)).getChildAt(0).performClick();
        await(() -> shows(ShadowDialog.getLatestDialog(), refused));
    }

    /**
     * A null dialog counts as not showing the text, so await can poll before any dialog exists.
     */
    static boolean shows(Dialog dialog, String text) {
        return dialog != null && has(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search for an exact text match; unlike Views.collect it does not skip hidden
     * views.
     */
    static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
