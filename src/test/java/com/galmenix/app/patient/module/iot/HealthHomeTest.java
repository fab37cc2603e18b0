package com.galmenix.app.patient.module.iot;

import static com.galmenix.app.patient.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.application.HPRoute;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Tests the health dashboard, opened as HPRoute.healthHome opens it: the backend's
 * health page with an access token the server issued for the user, and the members tab; on a
 * phone without HMS, nothing of Huawei Health Kit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthHomeTest {
    @Rule
    public final SignedIn user = new SignedIn("13800000017", "郑一");

    @Test
    public void theHealthPageOpensWithTheUsersAccessTokenBesideTheMembersTab() throws Exception {
        HPRoute.healthHome(Robolectric.buildActivity(Activity.class).setup().get());
        HealthHomeAct act = Robolectric.buildActivity(HealthHomeAct.class, Sessions.started(user.app, HealthHomeAct.class)).setup().get();
        WebView page = act.findViewById(R.id.health_web_view);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);

        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/_cp/iot-h5/health.html", loaded.getPath());
        assertEquals(user.userToken, loaded.getQueryParameter("userToken"));
        assertEquals(HHConfig.getPid(), loaded.getQueryParameter("sdkProductId"));
        // the server takes the token as the user's
        assertTrue(memberList(loaded.getQueryParameter("accessToken")).contains("\"success\":true"));
        // no Huawei phone, no HMS: nothing of Health Kit is offered
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof QMUIBottomSheet);
        }
        shadowOf(page).getWebViewClient().onPageFinished(page, loaded.toString());
        waitFor(page::isShown);
        Screens.write(act, "health_home");

        QMUITabSegment tabs = act.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        tabs.selectTab(1);
        ViewPager pager = act.findViewById(R.id.view_pager);
        // the account first
        waitFor(() -> pager.getCurrentItem() == 1 && Views.withText(pager, "郑一") != null);
        Screens.write(act, "health_home_members");
    }

    /** The member list as a client holding this access token gets it. */
    private String memberList(String accessToken) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(user.server.url()
                + "/family-user/web/v1/user/getMemberList").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
