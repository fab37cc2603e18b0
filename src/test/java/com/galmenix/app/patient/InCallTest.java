/*
 * Runs a connected video call on a stub server through four situations and checks what the
 * patient's screens and the shared call state do in each. setUp starts the server, points the app
 * at it through a system property and builds the home screen with a full profile. Each test then
 * opens a connected call from that home screen through VideoCallTest's helpers. tearDown signs the
 * SDK out, stops the server and clears the property, so no session or address carries into the
 * next test.
 */
package com.galmenix.app.patient;

import static com.galmenix.app.patient.VideoCallTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.data.RoomIdDC;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.galmenix.android.sdk.module.video.VideoCallAct;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.rts.TRtsOptions;
import com.galmenix.app.patient.module.rts.TRtsWindow;
import com.galmenix.app.patient.service.MVideoIngService;
import com.galmenix.stub.server.StubServer;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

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

/**
 * Tests, while the family doctor's call goes on, the whiteboard the doctor
 * opens, the call kept in the background, and the call rejoined after its screen was lost.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InCallTest {
    private StubServer server;
    private Application app;
    private ActivityController<MessageListAct> home;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        home = VideoCallTest.home(server, app, VideoCallTest.fullProfile());
    }

    @After
    public void tearDown() {
        HHDoctor.logOut(app);
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void theDoctorsWhiteboardOpensAndItsHangUpEndsTheCall() throws Exception {
        VideoCallAct call = VideoCallTest.connectedCall(app, home.get()).get();

        server.doctorsOpenWhiteboard();
        // The whiteboard arrives as a dialog, so the check looks at the newest dialog and requires
        // both that it is a TRtsWindow and that it is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof TRtsWindow && ShadowDialog.getLatestDialog().isShowing());
        Dialog board = ShadowDialog.getLatestDialog();
        // The loading layout going to GONE is taken as the board being ready, and the screenshot
        // is written only after that.
        await(() -> board.findViewById(R.id.hh_loading_state_layout).getVisibility() == View.GONE);
        Screens.write(call, "call_whiteboard");

        board.findViewById(R.id.hh_hang_up).performClick();
        // One click on the board's hang-up must close both the board and the call screen; the
        // assertion below then checks that the shared call state was cleared too.
        await(() -> !board.isShowing() && call.isFinishing());
        assertFalse(LocalState.getInstance().isCall());
    }

    @Test
    public void aWhiteboardGroupIdBeyondIntGivesClassIdZero() {
        // as the whiteboard sets it from the doctor's message and joinClass reads it first
        TRtsOptions options = new TRtsOptions();
        // 8,000,000,001 is larger than Integer.MAX_VALUE, 2,147,483,647, so it cannot be held as
        // an int; the test pins classId at 0 for such an id.
        options.setGroupId("8000000001");
        assertEquals(0, options.classId());
    }

    @Test
    public void aFamilyMemberJoiningTheCallKeepsTheOnlySmallTile() throws Exception {
        VideoCallAct call = VideoCallTest.connectedCall(app, home.get()).get();
        ViewGroup tiles = call.findViewById(R.id.hh_video_members);
        // the app moves a member's tile once it has looked the member up
        boolean[] moved = new boolean[1];
        tiles.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                moved[0] = true;
            }
        });
        RoomIdDC room = new RoomIdDC(app);
        boolean[] found = new boolean[1];
        // Looks up the room of this call's order; found turns true only on success, and room.mData
        // is read below only after that.
        room.getRoomId(call.getOrderId(), null, (success, message) -> found[0] = success);
        await(() -> found[0]);

        // a family member, not a doctor, joins the room from another phone
        RtcEngine member = RtcEngine.create(app, "member", new IRtcEngineEventHandler() {
        });
        member.enableAudio();
        // Joins the channel the patient's call is in, using the id looked up above; the wait lasts
        // until the app has removed a tile, and the count of one then shows the member did not add
        // a second.
        member.joinChannel("member-token", room.mData, 200001, new ChannelMediaOptions());
        await(() -> moved[0]);
        assertEquals(1, tiles.getChildCount());
        assertFalse(call.isFinishing());
        // Leaves the channel so the member's engine is not still in the room once the test ends.
        member.leaveChannel();
    }

    @Test
    public void aCallLeftInTheBackgroundRunsAsAForegroundService() throws Exception {
        VideoCallTest.connectedCall(app, home.get());
        // the process's lifecycle as the system moves it: every screen left, the app is in the background
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Going to RESUMED and then down to CREATED makes the registry dispatch ON_PAUSE and
        // ON_STOP, the events the process sees when its last screen goes to the background.
        process.setCurrentState(Lifecycle.State.RESUMED);
        process.setCurrentState(Lifecycle.State.CREATED);
        // getNextStartedService takes one intent off the queue per call, so the wait repeats until
        // the intent for MVideoIngService comes up.
        await(() -> started(shadowOf(app).getNextStartedService()));
        // A fresh service instance is created and given one start command, flags 0 and start id 1,
        // so that the notification it posts as a foreground service can be read.
        Notification notification = shadowOf(Robolectric.buildService(MVideoIngService.class).create().startCommand(0, 1).get())
                .getLastForegroundNotification();
        assertEquals("通话进行中，点击返回", shadowOf(notification).getContentText().toString());

        // Returning to RESUMED is the app coming back to the front; the call service is then
        // expected among the stopped services.
        process.setCurrentState(Lifecycle.State.RESUMED);
        await(() -> started(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void aCallWhoseScreenWasLostIsRejoinedFromTheHomePage() throws Exception {
        // The call screen is destroyed while the call itself goes on, which is the lost screen the
        // home page must recover from.
        ActivityController<VideoCallAct> lost = VideoCallTest.connectedCall(app, home.get());
        String orderId = lost.get().getOrderId();
        lost.pause().stop().destroy();

        HomeActWeb page = Robolectric.buildActivity(HomeActWeb.class).setup().get();
        View tip = page.findViewById(com.galmenix.android.sdk.R.id.hh_home_calling_tip);
        // The calling tip on the home page is awaited before clicking, since the page shows it
        // only after seeing the ongoing call.
        await(() -> tip.getVisibility() == View.VISIBLE);
        tip.performClick();
        VideoCallAct call = VideoCallTest.callScreen(app).get();
        // The reopened screen must carry the lost screen's order id; the calling view then hiding
        // and LocalState still reporting a call show the call was resumed.
        assertEquals(orderId, call.getOrderId());
        await(() -> call.findViewById(R.id.hh_video_calling).getVisibility() == View.GONE);
        assertTrue(LocalState.getInstance().isCall());
    }

    /**
     * Matches any intent whose component is MVideoIngService, so it serves both the started and
     * the stopped queue; null means that queue is empty for now.
     */
    private static boolean started(Intent intent) {
        return intent != null && intent.getComponent().getClassName().equals(MVideoIngService.class.getName());
    }
}
