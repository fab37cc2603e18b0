package com.galmenix.app.patient.module.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.Views;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Tests text consultation, opened as the function panel opens it. Its page is the
 * backend's and runs no script here, so the test plays the page's side of the bridge: the object
 * the app puts into the page, the page's call of "start" and the app's answer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextDoctorActTest {
    @Rule
    public final SignedIn user = new SignedIn("13800000014", "孙八");

    @Test
    public void thePagesStartCallReachesTheAppWhichOffersTheVideoCall() throws Exception {
        // the phone is on the internet
        ConnectivityManager connectivity = user.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        TextDoctorAct act = open();
        WebView web = act.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(user.userToken, Uri.parse(page).getFragment().replaceAll(".*hhUserToken=([^&]*).*", "$1"));
        WebViewClient client = shadowOf(web).getWebViewClient();

        client.onPageFinished(web, page);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("window.WebViewJavascriptBridge="));
        // the page's WebViewJavascriptBridge.callHandler('start', ..): it queues the call and says so
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/"
                + Uri.encode("[{\"handlerName\":\"start\",\"data\":\"{}\",\"callbackId\":\"cb_1_1\"}]"));

        // the network check passed: the app calls the page's showVideoCall
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromNative("));
        assertTrue(answer, answer.contains("\\\"handlerName\\\":\\\"showVideoCall\\\""));
        Screens.write(act, "text_doctor");
    }

    @Test
    public void backWithAConsultationOpenAsksAndHangsUp() throws Exception {
        user.server.openTextOrder(user.userToken);
        TextDoctorAct act = open();

        act.onBackPressed();
        Sessions.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.write(act, "text_doctor_hang_up");
        assertTrue(Views.tap(dialog.getWindow().getDecorView(), act.getString(R.string.hh_text_doctor_alert_do_hangup)));
        assertTrue(act.isFinishing());

        // the server has ended the consultation
        Sessions.waitFor(() -> openOrder().contains("\"orderId\":null") || !openOrder().contains("orderId"));
    }

    @Test
    public void aGalleryPickThatComesBackEmptyStillAnswersThePagesFileInput() throws Exception {
        // the user allowed the camera and the photos before
        shadowOf(user.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        TextDoctorAct act = open();
        WebView web = act.findViewById(R.id.webView);
        List<Uri[]> answers = new ArrayList<>();
        // the page's file input opens the chooser; the user goes to the gallery
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null));
        Taps.tap(act, "从相册选择");
        ShadowActivity.IntentForResult picker = shadowOf(act).getNextStartedActivityForResult();
        assertTrue(answers.isEmpty());

        // the picker says OK but hands back nothing: the page is told, so its file input works again
        shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** The server's answer to /text/checkOrder for the user. */
    private String openOrder() {
        try (InputStream in = new URL(user.server.url() + "/text/checkOrder?userToken=" + user.userToken).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** As the function panel opens it. */
    private TextDoctorAct open() throws InterruptedException {
        TextDoctorAct.Companion.start(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(TextDoctorAct.class, Sessions.started(user.app, TextDoctorAct.class)).setup().get();
    }
}
