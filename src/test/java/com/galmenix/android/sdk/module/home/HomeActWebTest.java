/*
 * Signs a user in against a StubServer and follows SDKRoute.backMessage into HomeActWeb. The test
 * checks the intent's flags, the home page URL the WebView loads and the unverified-user state the
 * activity shows. setUp points DNSManager.SERVER at the server before HHDoctor.init. tearDown logs
 * out, clears the property and stops the server, so the next test starts without a session or a
 * server address.
 */
package com.galmenix.android.sdk.module.home;

import static com.galmenix.android.sdk.net.RequestStacksTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class HomeActWebTest {
    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        context = RuntimeEnvironment.getApplication();
        HHDoctor.init(context, new HHSDKOptions("3001"));
    }

    @After
    public void tearDown() {
        HHDoctor.logOut(context);
        System.clearProperty(DNSManager.SERVER);
        server.stop();
    }

    @Test
    public void backMessageOpensTheHomePageWhichShowsTheUserIsNotVerified() {
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "张三");
        profile.put("sex", "男");
        // addUser returns the token that is used both to log in and as the value expected in the
        // page URL.
        String userToken = server.addUser("13800000011", profile);
        AtomicReference<String> login = new AtomicReference<>();
        HHDoctor.login(context, userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                login.set("ok");
            }

            @Override
            public void onError(String message) {
                login.set(message);
            }
        });
        // Each callback stores a non-null value, so the wait ends on success or on error, and the
        // next line tells which.
        await(() -> login.get() != null);
        assertEquals("ok", login.get());

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SDKRoute.backMessage(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Masking with the two flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
                intent.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // The activity is built from the recorded intent, so HomeActWeb receives exactly what
        // backMessage put in it.
        HomeActWeb home = Robolectric.buildActivity(HomeActWeb.class, intent).setup().get();

        WebView web = home.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/hhsdk/#/pages/home/index?") && url.contains("userToken=" + userToken));
        // the user info the view model loads on resume: not verified, so the page and the bar say so
        View authTip = home.findViewById(R.id.hh_home_auth_tip);
        // The user info arrives through the server asynchronously, so the tip is waited for rather
        // than checked at once.
        await(() -> authTip.getVisibility() == View.VISIBLE);
        // The last script the WebView evaluated must be the warning call with true.
        assertEquals("javascript:showWarnTip(true)", shadowOf(web).getLastEvaluatedJavascript());
    }
}
