/*
 * Starts a stub server, gives a new user the plan of product 101, and opens the message screen
 * logged in as that user. It then opens the function panel, waits for the 视频医生 item, clicks its
 * icon, and checks that a browser activity started with the rights video page address. The server
 * address and the session reach the app through a system property and a saved token, and tearDown
 * removes the property and stops the server. await advances the paused main looper so that replies
 * and frames are processed.
 */
package com.galmenix.stub.server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * Tests that a right of the plan the user holds is an item of the main screen's function panel,
 * which opens the right's page (the plan granted as a service card would, which only the test issues).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RightsPanelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private ActivityController<MessageListAct> screen;

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void aRightOfTheHeldPlanOpensItsPage() throws Exception {
        // With the Choreographer paused, frame callbacks run only when the looper clock moves, and
        // await moves it 16 ms at a time.
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        // Set before the screen is built, so the app's requests go to the stub; tearDown clears it
        // so later tests start without it.
        System.setProperty("galmenix.server", server.url());
        String userToken = server.addUser("13800000032", Collections.singletonMap("name", "李四"));
        // Same grant as Plans.grant makes, but without taking the server's lock.
        server.products.grant(server.user(userToken), 101);
        // The saved token makes the screen start logged in as this user.
        Sessions.save(app, userToken);
        screen = Robolectric.buildActivity(MessageListAct.class).setup();
        View keyboard = screen.get().findViewById(R.id.hp_message_keyboard);

        keyboard.findViewById(R.id.btn_multimedia).performClick();
        // A one-element array lets the lambda hand back the view it found, since a lambda may
        // capture only effectively final locals.
        View[] title = new View[1];
        // the panel opens once the user's rights have come
        await(() -> (title[0] = withText(keyboard, "视频医生")) != null);
        ((ViewGroup) title[0].getParent()).findViewById(R.id.icon).performClick();

        Intent[] started = new Intent[1];
        // Each poll takes the next queued start; a start that is not the browser fails the check
        // and is consumed, and null means nothing has started yet.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(HPBrowserAct.class.getName()));
        // The Bundle's toString lists every extra, so the URL pieces are checked without knowing
        // the extra's key, and the text is shown if the assertion fails.
        String page = started[0].getExtras().toString();
        assertTrue(page, page.contains("https://sec.provider.example/hhsdk/?language=")
                && page.contains("&accessToken=") && page.contains("#/pages/rights/video"));
    }

    /** Lets the requests answer, the clock running (frames come with it). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        Sessions.waitFor(() -> {
            // Moves the main looper's clock 16 ms, running tasks and frames that are due, before
            // each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    /**
     * Depth-first search for a visible TextView whose text equals the given text; a view that is
     * not VISIBLE is skipped together with its whole subtree, so a hidden panel gives null.
     */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The ViewGroup test sits in the loop condition, so a plain View runs no iterations and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
