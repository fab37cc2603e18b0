/*
 * Each test resets the stored privacy agreement and then launches WelcomeActivity, so the consent
 * dialog is showing at the start. The tests press the dialogs' buttons by id, running the main
 * looper after each press. They then check which dialog is latest, whether the welcome screen
 * finishes, and which screen it starts. A stub server is started for each test and stopped after
 * it.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.sdk.privacysdk.HHPrivacySDK;
import com.galmenix.sdk.privacysdk.browser.HHBrowserAct;
import com.galmenix.sdk.privacysdk.dialog.HHConfirmPrivacyDialog;
import com.galmenix.sdk.privacysdk.dialog.RejectDialog;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** First launch: the consent dialog WelcomeActivity shows before anything else. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeConsentTest {
    private StubServer server;
    private WelcomeActivity welcome;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        // The agreement is cached in a static preferences handle that outlives one test's app.
        HHPrivacySDK.Companion.resetPrivacyState(RuntimeEnvironment.getApplication());
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs what the launch posted, so the consent dialog is up before any test reads latest().
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idles right after the click, so the dialog changes and screen starts it causes are done
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Agreeing and going on to login is SignUpPathTest's first step; here, the launch after it. */
    @Test
    public void agreedLaunchAsksNothing() {
        Dialog consent = latest();
        assertTrue(consent instanceof HHConfirmPrivacyDialog && consent.isShowing());
        click(consent, R.id.agree);
        // Consumes the launch that agreeing started, so the later read returns the second launch's
        // screen.
        shadowOf(welcome).getNextStartedActivity();

        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the first launch's consent dialog, which shows that the
        // second launch opened no new dialog.
        assertEquals(consent, latest());
        assertEquals(LoginAct.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingAsksAgainThenCloses() {
        Dialog consent = latest();
        click(consent, R.id.not_agree);
        // Refusing does not finish the screen at once; it opens a second dialog on top of the
        // consent one.
        Dialog reject = latest();
        assertTrue(reject instanceof RejectDialog && reject.isShowing());

        // "再看看" goes back to the consent dialog, still open.
        click(reject, R.id.agree);
        assertTrue(consent.isShowing());
        assertFalse(welcome.isFinishing());

        // Refusing twice in a row closes the consent dialog, finishes the welcome screen, and
        // starts nothing.
        click(consent, R.id.not_agree);
        click(latest(), R.id.not_agree);
        assertFalse(consent.isShowing());
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void protocolLinksOpenTheBrowser() throws Exception {
        TextView content = latest().findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans in the consent text; each is invoked directly instead of
        // tapped at a position.
        assertEquals(2, links.length);

        links[0].onClick(content);
        Intent user = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), user.getComponent().getClassName());
        assertTrue(loadedUrl(user).contains("pid=3001"));

        // Without this wait the second link's click would fall inside the app's half-second guard
        // against repeated taps and be ignored.
        Taps.pastGuard();
        links[1].onClick(content);
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        String url = loadedUrl(privacy);
        assertTrue(url, url.startsWith("https://agreement-host.example/patient_web/agreement/index.html?"));
        assertTrue(url, url.contains("pid=99999") && url.contains("ref=d2d"));
        // Opening either link leaves the consent dialog showing.
        assertTrue(latest().isShowing());
    }

    private static String loadedUrl(Intent intent) {
        // Builds the browser screen from the captured intent, then reads the URL its WebView was
        // last asked to load.
        HHBrowserAct browser = Robolectric.buildActivity(HHBrowserAct.class, intent).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        return shadowOf(web).getLastLoadedUrl();
    }
}
