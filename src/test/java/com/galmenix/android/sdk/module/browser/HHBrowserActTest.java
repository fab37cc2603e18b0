/*
 * Robolectric tests for the SDK's in-app browser, bottom web sheet and location prompt.
 * HHBrowserAct is opened the way SDKRoute.browser opens it, and the URL its WebView loaded is
 * checked. Scheme links are then fed to the WebView's client, and the test checks which ones the
 * client claims and which ones finish the activity. HHBottomWebDialog is built with the in-call
 * payment settings and must close on its close scheme. A refused location permission must reach
 * the page's geolocation callback as false. The SignedIn rule supplies the application and token
 * that every test compares against.
 */
package com.galmenix.android.sdk.module.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.uikit.widget.dialog.HHBottomWebDialog;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Tests that the SDK's browser and its bottom sheet, opened as the SDK opens them, load their
 * page with the SDK's parameters and act on the links of its pages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HHBrowserActTest {
    /**
     * user.app backs the shadows and Sessions.started, and user.userToken is the value the loaded
     * pages must carry.
     */
    @Rule
    public final SignedIn user = new SignedIn("13800000013", "钱七");

    @Before
    public void setUp() throws Exception {
        // as on a device, starting a screen nothing declares fails
        shadowOf(user.app).checkActivities(true);
    }

    @Test
    public void theBrowserLoadsThePageWithTheSdkParametersAndActsOnItsLinks() throws Exception {
        // The page's own query parameter must survive next to the parameters the SDK appends.
        HHBrowserAct act = open("https://h5.vendor.example/drug?id=3");
        Uri loaded = Uri.parse(shadowOf(web(act)).getLastLoadedUrl());
        assertEquals("3", loaded.getQueryParameter("id"));
        assertEquals(user.userToken, loaded.getQueryParameter("userToken"));
        assertEquals(BaseConfig.getPid(), loaded.getQueryParameter("sdkProductId"));
        assertEquals(HHConfig.getSdkVersion(), loaded.getQueryParameter("sdkVersion"));
        assertEquals(BaseConfig.getLanguage(), loaded.getQueryParameter("lang"));
        Screens.write(act, "hh_browser");

        // The vipSelect link is claimed but leaves the activity open, unlike the payment result
        // further down.
        assertTrue(link(act, "hhdoctor://vipSelect"));
        assertFalse(act.isFinishing());
        // The upload link makes the WebView load a new URL whose fragment is the upload route with
        // the link's orderId copied in: orderId=51 gives a fragment starting
        // /pages/upload/health_report?orderId=51.
        assertTrue(link(act, "hhdoctor://healthUploadFile?orderId=51"));
        Uri upload = Uri.parse(shadowOf(web(act)).getLastLoadedUrl());
        assertTrue(upload.toString(), upload.getFragment().startsWith("/pages/upload/health_report?orderId=51"));
        // A successful payment result closes the browser.
        assertTrue(link(act, "hhsdkpay://SUCCESS"));
        assertTrue(act.isFinishing());

        // A fresh activity is needed because the previous one is already finishing.
        act = open("https://h5.vendor.example/drug");
        assertTrue(link(act, "back://goHome"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void theBottomSheetLoadsItsPageAndClosesOnThePagesWord() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the in-call payment builds it
        HHBottomWebDialog sheet = new HHBottomWebDialog.HHBottomWebDialogBuilder(host)
                .setTitle("支付").setHeight(0.9f).setUrl("https://h5.vendor.example/pay?order=9")
                .setShowLoading(true).setHideProgress(true).setInterceptCloseScheme(true).build();
        // Dialog content is created on the first show, so the WebView is looked up only after
        // show.
        sheet.show();
        WebView web = sheet.findViewById(R.id.bottom_dialog_web);
        Uri loaded = Uri.parse(shadowOf(web).getLastLoadedUrl());
        assertEquals("9", loaded.getQueryParameter("order"));
        // The sheet keeps the page's query and adds the user token, like the full browser.
        assertEquals(user.userToken, loaded.getQueryParameter("userToken"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hhsdk://home"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aPageIsNotGivenTheLocationTheUserRefused() throws Exception {
        HHBrowserAct act = open("https://h5.vendor.example/map");
        // the system's permission dialog is no screen of the app
        shadowOf(user.app).checkActivities(false);
        // The one-slot array lets the lambda record the allow flag. It stays null if the callback
        // never runs, so the final assertEquals also fails in that case.
        Boolean[] given = new Boolean[1];
        // the page asks for the location; the app asks the user
        shadowOf(web(act)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://h5.vendor.example",
                (origin, allow, retain) -> given[0] = allow);
        // Answering the page's prompt makes the activity request runtime permissions, and fine
        // location must be among them.
        ShadowActivity.PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        // the user refuses
        int[] refused = new int[asked.requestedPermissions.length];
        // One denial per requested permission, so the result array matches the request's length.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The request code the activity itself used is passed back, so the result is routed as a
        // reply to that request.
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        assertEquals(Boolean.FALSE, given[0]);
    }

    /**
     * The route is started from a throwaway host, and HHBrowserAct is then built from the Intent
     * that Sessions.started returns for the app. setup() carries the activity through create,
     * start and resume.
     */
    private HHBrowserAct open(String url) throws InterruptedException {
        SDKRoute.browser(Robolectric.buildActivity(Activity.class).setup().get(), url);
        return Robolectric.buildActivity(HHBrowserAct.class, Sessions.started(user.app, HHBrowserAct.class)).setup().get();
    }

    private static WebView web(HHBrowserAct act) {
        return act.findViewById(R.id.webView);
    }

    /**
     * Returns true when the WebView's client claims the URL instead of letting the WebView load
     * it.
     */
    private static boolean link(HHBrowserAct act, String url) {
        return shadowOf(web(act)).getWebViewClient().shouldOverrideUrlLoading(web(act), url);
    }
}
