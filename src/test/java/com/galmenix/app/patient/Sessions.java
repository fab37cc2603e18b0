/*
 * Helpers for tests that need a signed-in user, plus waits built on polling the main looper. save
 * stores consent, signs the SDK in with the token, runs InitLoader after that succeeds and only
 * then signs in the IM account. started and startedSoon read the application's started-activity
 * queue and consume what they read, so a later call sees only what came after.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.tim.HHRtcAccount;
import com.galmenix.app.patient.main.InitLoader;
import com.galmenix.sdk.privacysdk.config.HHPrivacySharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A saved session made the way the app makes it: consent given, the SDK signed in with the token
 * the login answered, the user loaded (LoginViewModel), the IM signed in (the main screen).
 */
public final class Sessions {
    private Sessions() {
    }

    public static void save(Application app, String userToken) throws InterruptedException {
        HHPrivacySharedPreferences.Companion.setValue(app, "hh_agree_protocol", "true");
        // done[0] marks that login finished either way and done[1] that it succeeded; an SDK error
        // leaves done[1] false, so the assertion below fails with the message login.
        boolean[] done = new boolean[2];
        HHDoctor.login(app, userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                new InitLoader(app, (success, message) -> done[0] = done[1] = success).init();
            }

            @Override
            public void onError(String message) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        assertTrue("login", done[1]);
        // The IM sign-in runs only after the user has loaded, matching the order the class comment
        // gives.
        HHRtcAccount.getInstance().doAutoLogin(app);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 30 s: each round checks, idles the main looper so posted callbacks run,
        // then sleeps 20 ms so background threads can progress.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Waits for the activity of that class to be started; the others started meanwhile are kept in
     * others.
     */
    public static Intent started(Application app, Class<?> activity, List<String> others) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            // Stops draining once the match is found, so activities started after it stay queued
            // for the next call.
            while (found[0] == null && (intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent().getClassName().equals(activity.getName())) found[0] = intent;
                else others.add(intent.getComponent().getClassName());
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static Intent started(Application app, Class<?> activity) throws InterruptedException {
        return started(app, activity, new ArrayList<>());
    }

    /** The activities started within a second. */
    public static List<String> startedSoon(Application app) throws InterruptedException {
        List<String> names = new ArrayList<>();
        long end = System.currentTimeMillis() + 1000;
        // Unlike started, this always runs for the full second and returns everything started in
        // that time, possibly nothing.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                names.add(intent.getComponent().getClassName());
            }
            Thread.sleep(20);
        }
        return names;
    }
}
