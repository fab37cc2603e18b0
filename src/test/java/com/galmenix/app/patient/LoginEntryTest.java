/*
 * Drives the patient app's login entry under a Simplified Chinese locale against a stub server,
 * with privacy consent already stored. The first test follows the welcome screen to LoginAct and
 * checks that, on that path and on the carrier-auth route, the login shows its phone input and
 * starts nothing further. The second types a number, opens the country picker for a result, taps
 * the picker's index bar and list as touch events, and feeds the picker's result back into
 * LoginAct to check the view model's code, name and next button.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.databinding.ActivityLoginPhoneLayoutBinding;
import com.galmenix.app.patient.module.country.code.SelectCodeAct;
import com.galmenix.app.patient.module.country.code.data.CodeEntity;
import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.sdk.privacysdk.HHPrivacySDK;
import com.galmenix.sdk.privacysdk.config.HHPrivacySharedPreferences;
import com.galmenix.sdk.privacysdk.dialog.HHConfirmPrivacyDialog;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The login entry: one-tap sign-in falling back to the phone input, and the country code pick. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LoginEntryTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // The user agreed on an earlier launch.
        HHPrivacySharedPreferences.Companion.setValue(app, HHConfirmPrivacyDialog.key, "true");
    }

    @After
    public void tearDown() {
        HHPrivacySDK.Companion.resetPrivacyState(app); // its handle outlives this test's app
        server.stop();
        System.clearProperty("galmenix.server");
    }

    private static ActivityLoginPhoneLayoutBinding binding(Activity activity) {
        // The layout set as content is the first child of android.R.id.content;
        // DataBindingUtil.getBinding returns the binding bound to that root, so this works only
        // for a screen inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void oneTapUnavailableEndsOnPhoneInput() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs the welcome screen's posted work so the start of LoginAct is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toLogin = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginAct.class.getName(), toLogin.getComponent().getClassName());
        // The login is built from the very intent the welcome screen sent, so its extras reach
        // LoginAct as they would in the app.
        assertPhoneInput(Robolectric.buildActivity(LoginAct.class, toLogin).setup().get());

        // The carrier route (login for one-tap) lands on the same input.
        HPRoute.loginForPhoneAuth(welcome);
        Intent forAuth = shadowOf(welcome).getNextStartedActivity();
        assertPhoneInput(Robolectric.buildActivity(LoginAct.class, forAuth).setup().get());
    }

    private static void tap(Activity activity, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one down time and one point, 50 ms apart, so the views see a single
        // tap; idling afterwards runs any click the tap posted.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertPhoneInput(LoginAct login) {
        // Idles first so layout and data binding updates have run before the visibilities are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ActivityLoginPhoneLayoutBinding b = binding(login);
        assertEquals(View.VISIBLE, b.input.getVisibility());
        assertEquals(View.GONE, b.toolbar.getVisibility());
        assertFalse(login.isFinishing());
        // Nothing started means the login neither forwarded to another screen nor closed itself.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void pickedCountryCodeReturnsToLogin() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        ActivityLoginPhoneLayoutBinding b = binding(login);
        b.input.setText("91234567");
        assertFalse(b.getViewModel().mNextEnable.get()); // 8 digits are too few for +86

        b.countryLayout.performClick();
        // The country picker is launched for a result, so it is read from the for-result queue
        // together with its request.
        ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(SelectCodeAct.class.getName(), pick.intent.getComponent().getClassName());

        SelectCodeAct select = Robolectric.buildActivity(SelectCodeAct.class, pick.intent).setup().get();
        // Country codes are loaded after setup, so the loop polls for up to ten seconds, sleeping
        // 20 ms and idling the main looper between checks, until the adapter exists.
        long end = System.currentTimeMillis() + 10000;
        while (select.mAdapter == null) {
            if (System.currentTimeMillis() > end) fail("country codes not loaded");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int row = -1;
        // Rows with no code info are skipped; the loop stops at the first row whose country code
        // is 853.
        for (int i = 0; i < select.mAdapter.getData().size() && row < 0; i++) {
            CodeEntity e = select.mAdapter.getData().get(i).getCodeInfo();
            if (e != null && e.getCountry_code().equals("853")) row = i;
        }
        // "Z" on the index bar brings its section to the top; then a finger on the row itself.
        RecyclerView list = select.findViewById(R.id.recycler);
        View bar = select.findViewById(R.id.side_bar);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // x sits 5 px inside the bar's right edge; y is 25.5/27 of the bar's height down, the
        // middle of the 26th of 27 equal bands, for example 255 px on a 270 px bar.
        tap(select, at[0] + bar.getWidth() - 5, at[1] + bar.getHeight() * 25.5f / 27);
        LinearLayoutManager lm = (LinearLayoutManager) list.getLayoutManager();
        assertEquals("Z", select.mAdapter.getData().get(lm.findFirstVisibleItemPosition()).getHeaderString());
        // The row is looked up only after the index tap has scrolled its section to the top, then
        // tapped at its centre in window coordinates.
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        item.getLocationInWindow(at);
        tap(select, at[0] + item.getWidth() / 2f, at[1] + item.getHeight() / 2f);
        assertTrue(select.isFinishing());

        // The picker's result code and intent are handed to LoginAct as if the system had
        // delivered them, matched by the intent the picker was started with.
        shadowOf(login).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+853", b.getViewModel().mCountryCode.get());
        assertEquals("中国澳门", b.getViewModel().mCountryName.get());
        // The same eight digits that did not enable next under +86 enable it once the code is
        // +853.
        assertTrue(b.getViewModel().mNextEnable.get());
    }
}
