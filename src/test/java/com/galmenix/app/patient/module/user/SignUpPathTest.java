/*
 * Follows a new user from the launcher to the main screen against a fresh StubServer, tapping each
 * screen's own views and writing a screenshot of each step. Every screen that a tap starts is
 * built from its started intent by next(), and each step ends with idle(). Taps go through tap(),
 * which waits out the screens' double-tap guard, so the taps have to happen in order, one after
 * another. setUp and tearDown both reset the privacy state, and tearDown also clears the login, so
 * no consent or session carries over into another test. At the end the test checks the name, sex,
 * phone and birthday that were saved.
 */
package com.galmenix.app.patient.module.user;

import static com.galmenix.app.patient.module.user.SmsLoginTest.findText;
import static com.galmenix.app.patient.module.user.SmsLoginTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.WelcomeActivity;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.app.patient.module.user.init.InitFirstAct;
import com.galmenix.sdk.privacysdk.HHPrivacySDK;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/**
 * The login and register jobs as a new user meets them from the launcher: consent, phone, SMS code,
 * name, sex and birthday, then the main screen, each step by tapping the screen's own views. Each
 * screen is written to target/screens/path_*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class SignUpPathTest {
    /**
     * Used to type the phone number, to ask the server for the SMS code it sent, and to check the
     * saved login name.
     */
    private static final String PHONE = "13800000002";
    private StubServer mServer;
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        mServer = StubServer.start();
        // The app finds its server through this property, so it has to be set before
        // WelcomeActivity is built.
        System.setProperty("galmenix.server", mServer.url());
        mApp = RuntimeEnvironment.getApplication();
        // The agreement is cached in a static preferences handle that outlives one test's app.
        HHPrivacySDK.Companion.resetPrivacyState(mApp);
    }

    @After
    public void tearDown() {
        // Without this the saved session would still be there for the next test.
        HPRoute.clearLogin(mApp);
        HHPrivacySDK.Companion.resetPrivacyState(mApp);
        mServer.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void newUserGoesFromConsentToMainScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs queued work so that the consent dialog is showing before it is read.
        idle();
        Screens.write(welcome, "path_1_consent");
        // The agree button is taken from the latest dialog, which is the consent dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.agree));

        LoginAct login = next(LoginAct.class);
        Screens.write(login, "path_2_login");
        type(login, PHONE);
        // The code button goes on only with the agreement ticked.
        tap(login.findViewById(R.id.check_protocol));
        tap(word(login, R.string.hp_login_get_code));

        SmsCodeAct sms = next(SmsCodeAct.class);
        Screens.write(sms, "path_3_code");
        // The server reports the code it sent for PHONE, so the test can type the code it needs.
        type(sms, mServer.smsCode(PHONE));
        tap(word(sms, R.string.hp_next));

        RegisterAct register = next(RegisterAct.class);
        Screens.write(register, "path_4_register");
        // The name is typed with spaces around it; the assertion at the end expects it saved
        // without them.
        type(register, " 王五 ");
        tap(word(register, R.string.hp_next));

        InitFirstAct first = next(InitFirstAct.class);
        Screens.write(first, "path_5_profile");
        tap(word(first, R.string.hp_user_female));
        View birthday = findHint(first.getWindow().getDecorView(), first.getString(R.string.hp_birthday_hint));
        // The tap goes to the parent of the birthday hint field, because that parent is what opens
        // the date picker.
        tap((View) birthday.getParent());
        Screens.write(first, "path_6_birthday");
        // Confirming without scrolling keeps the picker's first date, which the assertion at the
        // end checks.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.write(first, "path_7_profile_filled");
        tap(word(first, R.string.hp_next));

        // frames come with the clock only: the main screen's loading spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        MessageListAct main = next(MessageListAct.class);
        RecyclerView feed = main.findViewById(R.id.hp_message_list);
        Sessions.waitFor(() -> {
            // With frames paused, each poll moves the clock forward one 16 ms frame until the feed
            // has an adapter.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return feed.getAdapter() != null;
        });
        // One more second lets the feed settle before the screenshot is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Screens.write(main, "path_8_main");
        assertTrue(UserCache.isLogin(main));
        User user = UserCache.getUserInfo(main);
        assertEquals("王五", user.name);
        assertEquals(first.getString(R.string.hp_user_female), user.sex);
        // The login name is the phone number that was typed on the login screen.
        assertEquals(PHONE, user.loginname);
        // the picker's first date, saved on the server and read back (the form carries none)
        assertEquals("1985-01-01", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(user.birthday)));
    }

    /** The activity the last tap started, built from its intent. */
    private <T extends Activity> T next(Class<T> activity) throws Exception {
        // Fails if the previous tap did not start this activity, so each step also checks where
        // the flow went.
        Intent intent = Sessions.started(mApp, activity);
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        // Idling after setup lets the new screen finish its first work before the test taps it.
        idle();
        return started;
    }

    /** A tap past the screens' 500 ms guard against double taps. */
    private static void tap(View view) throws InterruptedException {
        assertNotNull(view);
        // Without waiting out the guard, a tap that follows another within 500 ms would be
        // dropped.
        Taps.pastGuard();
        view.performClick();
        idle();
    }

    /**
     * Finds the view that shows the given string resource.
     */
    private static View word(Activity activity, int text) {
        return findText(activity.getWindow().getDecorView(), activity.getString(text));
    }

    /** Types into the screen's one text field. */
    private static void type(Activity activity, String text) {
        // Takes the first shown EditText in depth-first order, so each screen must have only one
        // shown text field.
        EditText field = find(activity.getWindow().getDecorView(), EditText.class);
        assertTrue(field.isShown());
        field.setText(text);
        idle();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search: a shown match is returned before its children are searched, and
        // hidden views are skipped.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findHint(View view, String hint) {
        // String.valueOf turns a missing hint into "null", so views without a hint never match a
        // real hint.
        if (view instanceof android.widget.TextView && hint.equals(String.valueOf(((android.widget.TextView) view).getHint()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
