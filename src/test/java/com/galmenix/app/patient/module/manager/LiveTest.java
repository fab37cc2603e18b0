/*
 * Opens the first live broadcast from the feed's header and checks that the LiveVideoAct intent
 * carries id 1. It then builds that activity from the intent and posts a comment through its input
 * dialog. The broadcast activity is kept in a field so tearDown can end it even when an assertion
 * fails.
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.module.video.LiveVideoAct;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live broadcasts at the top of the feed and the broadcast's screen, whose comments the
 * viewers read and post.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class LiveTest {
    @Rule
    public final MainScreen screen = MainScreen.signedIn();
    /**
     * Null until the test builds the broadcast screen; tearDown checks for that.
     */
    private ActivityController<LiveVideoAct> live;

    @After
    public void tearDown() {
        if (live != null) {
            // Takes the broadcast screen through the same end of life that MainScreen.after gives
            // the main screen.
            live.pause().stop().destroy();
        }
    }

    @Test
    public void aBroadcastOfTheHeaderOpensWithItsCommentsAndTakesTheUsers() throws Exception {
        MessageListAct act = screen.open();
        View item = act.findViewById(R.id.live_1);
        View content = item.findViewById(R.id.main_content);
        // the broadcasts load beside the feed; the item takes a tap once its binding has run
        await(() -> item.getVisibility() == View.VISIBLE && content.hasOnClickListeners());
        content.performClick();
        Intent intent = screen.started(LiveVideoAct.class);
        // The default of 0 means a missing extra fails the check, rather than matching by
        // accident.
        assertEquals(1L, intent.getLongExtra(LiveVideoAct.KEY_ID, 0));

        // The tap only records the intent, so the test builds the activity itself from that
        // intent.
        live = Robolectric.buildActivity(LiveVideoAct.class, intent).setup();
        View window = live.get().getWindow().getDecorView();
        // the doctor's pinned comment and the viewers, this user among them
        await(() -> texts(window).contains("主播医生：欢迎大家提问") && texts(window).contains("1人观看"));

        live.get().findViewById(R.id.commend_layout).performClick();
        // Tapping the comment bar opens a dialog, and the input is read from the latest dialog's
        // window.
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.commend)).setText("请问怎么预防感冒");
        input.findViewById(R.id.send).performClick();
        // The comment shows prefixed with the user's profile name, 王五, which MainScreen sets
        // before each test.
        await(() -> texts(window).contains("王五：请问怎么预防感冒"));
        Screens.write(live.get(), "live");
    }
}
