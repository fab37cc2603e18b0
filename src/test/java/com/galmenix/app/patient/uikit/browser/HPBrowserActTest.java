/*
 * Checks the in-app browser as HPRoute.localWeb launches it, for a user whom the SignedIn rule
 * signs in. open lets localWeb start the browser from a plain activity and builds HPBrowserAct
 * from the intent it started. From then on the tests act as the page would: they call the shadow
 * WebView's client for links, page finish and load errors, or call the registered JavaScript
 * bridge. They read the results from started intents, the last loaded URL, toasts, dialogs and the
 * content resolver.
 */
package com.galmenix.app.patient.uikit.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.health.CreateAct;
import com.galmenix.app.patient.module.js.HPJsBridge;
import com.galmenix.app.patient.module.manager.FuncPanelTest;
import com.galmenix.app.patient.module.user.LoginAct;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/**
 * Tests that the app's in-app browser, opened as the app opens it (HPRoute.localWeb), loads the
 * page with the signed-in user's parameters and acts on the links and bridge calls of its pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FuncPanelTest.Descriptors.class)
public class HPBrowserActTest {
    @Rule
    public final SignedIn user = new SignedIn("13800000012", "赵六");

    @Test
    public void thePageOpensWithTheSignedInUsersParameters() throws Exception {
        // The page's own query, id=7, must survive next to the parameters the browser adds.
        HPBrowserAct act = open("https://h5.vendor.example/report?id=7");

        Uri loaded = Uri.parse(shadowOf(web(act)).getLastLoadedUrl());
        assertEquals("/report", loaded.getPath());
        assertEquals("7", loaded.getQueryParameter("id"));
        assertEquals(user.userToken, loaded.getQueryParameter("userToken"));
        assertEquals(BaseConfig.getPid(), loaded.getQueryParameter("pid"));
        // sdkProductId carries the same value as pid.
        assertEquals(BaseConfig.getPid(), loaded.getQueryParameter("sdkProductId"));
        assertEquals(BaseConfig.getAppVersion(), loaded.getQueryParameter("app_version"));
        // Only the presence of appType and random is checked, not their values.
        assertTrue(loaded.getQueryParameterNames().containsAll(Arrays.asList("appType", "random")));
        // the page has loaded: the skeleton gives way to it
        shadowOf(web(act)).getWebViewClient().onPageFinished(web(act), loaded.toString());
        // Moves the main looper's clock a second on, so delayed work after the page finish runs
        // before the screen is written.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.write(act, "hp_browser");
    }

    @Test
    public void theAppsLinksInAPageAreActedOn() throws Exception {
        // VIP select: no screen of this build takes hh301://vip_select, and the page stays
        shadowOf(user.app).checkActivities(true);
        HPBrowserAct act = open("https://h5.vendor.example/vip");
        assertTrue(link(act, HPBrowserAct.VipSelect));
        assertFalse(act.isFinishing());

        // The order id rides in the link's query: 88 must reach CreateAct as
        // IS_HEALTH_COME_ORDER_ID, together with the user's token, and the browser closes.
        assertTrue(link(act, HPBrowserAct.HEALTH_UPLOAD_FILE + "?orderId=88"));
        Intent upload = Sessions.started(user.app, CreateAct.class);
        assertEquals("88", upload.getStringExtra(HPRoute.Key.IS_HEALTH_COME_ORDER_ID));
        assertEquals(user.userToken, upload.getStringExtra(HPRoute.Key.USER_TOKEN));
        assertTrue(act.isFinishing());

        // A fresh browser for each link, since the previous one is finishing.
        act = open("https://h5.vendor.example/pay");
        assertTrue(link(act, HPBrowserAct.PAY_SUCCESS));
        assertTrue(act.isFinishing());

        act = open("https://h5.vendor.example/account");
        assertTrue(link(act, HPBrowserAct.LOGOUT));
        Sessions.started(user.app, LoginAct.class);
        // Logging out clears the cached token as well as opening the login screen.
        assertNull(Caches.getUserToken(user.app));
        assertTrue(act.isFinishing());
    }

    @Test
    public void downloadImagesSavesThePictureToTheGallery() throws Exception {
        // Native graphics lets the bitmap really compress, so the file holds a 40 by 40 PNG that
        // the bridge can read.
        File picture = new File(user.app.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HPBrowserAct act = open("https://h5.vendor.example/report");
        HPJsBridge bridge = (HPJsBridge) shadowOf(web(act)).getJavascriptInterface(HPJsBridge.BRIDGE_NAME);

        // the page calls the bridge on the WebView's own thread
        Thread page = new Thread(() -> bridge.downloadImages(
                "[{\"url\":\"" + Uri.fromFile(picture) + "\",\"name\":\"report.png\"}]"));
        page.start();
        // join only waits for the bridge call to return; the saving shows later, first as the QMUI
        // tip dialog and then as the toast.
        page.join();
        Sessions.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUITipDialog);

        String saved = user.app.getString(R.string.hp_save_image_tips);
        Sessions.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        ShadowContentResolver resolver = shadowOf(user.app.getContentResolver());
        // The first insert is the saved picture: it goes into the external images table, typed
        // image/jpeg, with a date taken.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertNotNull(values.getAsLong(MediaStore.Images.Media.DATE_TAKEN));
    }

    @Test
    public void aPageThatFailsToLoadOffersARetryThatLoadsItAgain() throws Exception {
        HPBrowserAct act = open("https://h5.vendor.example/report?id=7");
        WebView web = web(act);
        // the user follows the report's link to its detail, which the WebView loads itself
        String detail = "https://h5.vendor.example/report/detail?id=7";
        // false means the app's client leaves the detail to the WebView, so the failure below is
        // reported for that URL.
        assertFalse(link(act, detail));

        // the WebView (API 23 on) reports that the page itself, not one of its parts, failed
        shadowOf(web).getWebViewClient().onReceivedError(web, mainFrame(detail), null);
        View screen = act.getWindow().getDecorView();
        assertNotNull(Taps.shown(screen, act.getString(R.string.hp_protocol_dialog_fail)));
        Taps.tap(screen, "重新加载");
        // Retry loads the failed detail URL again, not the report the browser was opened with.
        assertEquals(detail, shadowOf(web).getLastLoadedUrl());
    }

    /** The browser as HPRoute.localWeb starts it from a screen of the app. */
    private HPBrowserAct open(String url) throws InterruptedException {
        // A plain activity serves as the caller; only the intent that localWeb starts is used.
        HPRoute.localWeb(Robolectric.buildActivity(Activity.class).setup().get(), url);
        // Building from the started intent gives the browser the URL and extras the app itself
        // sets.
        return Robolectric.buildActivity(HPBrowserAct.class, Sessions.started(user.app, HPBrowserAct.class)).setup().get();
    }

    private static WebView web(HPBrowserAct act) {
        return act.findViewById(R.id.webView);
    }

    /** The WebView's request for the page itself at url. */
    private static WebResourceRequest mainFrame(String url) {
        // isForMainFrame is true, which marks the page itself as failed; the other methods
        // describe a plain GET with no gesture, redirect or headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The page navigates to url: the app's web client decides. */
    private static boolean link(HPBrowserAct act, String url) {
        WebViewClient client = shadowOf(web(act)).getWebViewClient();
        // true means the app handled the URL itself; false leaves it to the WebView.
        return client.shouldOverrideUrlLoading(web(act), url);
    }
}
