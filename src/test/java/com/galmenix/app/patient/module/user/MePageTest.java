/*
 * Checks the Me page's photo, settings, company, phone and account flows against a StubServer that
 * each test starts itself. setUp points the app at that server through the galmenix.server system
 * property, adds a user with a profile and saves the user's token as the session; tearDown stops
 * the server and clears the property, so the next test starts again from nothing. Each test taps
 * through UserHomeAct or SettingAct with Taps, builds each started screen from the intent that
 * Sessions.started reports, and then checks the result in UserCache, Caches, the started intents
 * or the server's answers.
 */
package com.galmenix.app.patient.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;
import com.galmenix.stub.server.StubServer;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Tests the Me page's own rows (the photo, settings and what they open, the bound phone and the
 * account), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MePageTest {
    /**
     * Recreated in every setUp and stopped in tearDown.
     */
    private StubServer server;
    private Application app;
    /**
     * The saved session token; the account tests look for it in page URLs and try it again after
     * unregistering.
     */
    private String userToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // The app reads this property to find its server, so it must be set before any screen is
        // built.
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "王五");
        profile.put("sex", "男");
        profile.put("birthday", "1985-06-01");
        // The profile gives the user a name, sex and birthday, so no register or profile step is
        // needed before the Me page opens.
        userToken = server.addUser("13800000031", profile);
        Sessions.save(app, userToken);
    }

    @After
    public void tearDown() {
        // Clearing the property as well stops the next test from reaching a server that is already
        // stopped.
        server.stop();
        System.clearProperty("galmenix.server");
    }

    private UserHomeAct home() {
        return Robolectric.buildActivity(UserHomeAct.class).setup().get();
    }

    @Test
    public void aPhotoFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        UserHomeAct home = home();
        home.findViewById(R.id.hp_icon).performClick();
        // This dismisses the notice that comes before the permission request.
        Taps.tap(home, "我知道了");
        // the request reaches the system from AndPermission's own thread
        Views.waitFor(() -> Permissions.answer(true));
        // The chooser appears only after the permission is granted.
        Views.waitFor(() -> Taps.find(home, "从相册选择") != null);
        Taps.tap(home, "从相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked file is a red PNG, so it can be told apart from the cropped image later.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image(new File(app.getCacheDir(), "picked.png"), Color.RED))));

        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // A successful pick is handed on to UCrop instead of being uploaded as it is.
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // the user crops: UCropActivity writes the square to the output it was given
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writing green to the output URI stands in for the user's crop, because UCropActivity
        // itself is not run.
        image(new File(output.getPath()), Color.GREEN);
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));

        // The upload is finished when the cached photo URL points under the server's /files/ path.
        Sessions.waitFor(() -> UserCache.getUserInfo(app).photourl != null
                && UserCache.getUserInfo(app).photourl.startsWith(server.url() + "/files/"));
        ImageView icon = home.findViewById(R.id.hp_icon);
        // A green pixel at (0, 0) shows that the cropped image is displayed, not the red one that
        // was picked.
        Sessions.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0) == Color.GREEN);
        Screens.write(home, "me-photo");
    }

    private static File image(File file, int color) throws Exception {
        // A 60×60 bitmap in a single color, written as a lossless PNG to the given file, which is
        // also returned.
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens settings the way the Me page's row does and builds SettingAct from the started intent.
     */
    private SettingAct settings() throws Exception {
        UserHomeAct home = home();
        Taps.tap(home, home.getString(R.string.hp_location_setting));
        return Robolectric.buildActivity(SettingAct.class, Sessions.started(app, SettingAct.class)).setup().get();
    }

    @Test
    public void settingsRowsOpenAboutPrivacyAndTheHotline() throws Exception {
        SettingAct settings = settings();
        Screens.write(settings, "settings");
        Taps.tap(settings, settings.getString(R.string.hp_user_home_about));
        AboutAct about = Robolectric.buildActivity(AboutAct.class, Sessions.started(app, AboutAct.class)).setup().get();
        Screens.write(about, "about");
        // The version label has to contain a "v" followed by a digit, for example "v3.2".
        assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().matches(".*v\\d.*"));
        about.findViewById(R.id.hp_user_protocol).performClick();
        // Here Sessions.started is called only to check that the agreement link opens
        // HHBrowserAct; its returned intent is ignored.
        Sessions.started(app, com.galmenix.sdk.privacysdk.browser.HHBrowserAct.class);

        Taps.tap(settings, settings.getString(R.string.hp_user_home_privacy));
        Sessions.started(app, com.galmenix.sdk.privacysdk.browser.HHBrowserAct.class);
        Taps.tap(settings, settings.getString(R.string.hp_user_home_service));
        // The hotline row opens a dialog, and the test looks for the hotline number in that
        // dialog's views.
        assertNotNull(Taps.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "400-555-0100"));
    }

    @Test
    public void theCompanyPageShowsTheCompanyTheServerGivesTheUser() throws Exception {
        SettingAct settings = settings();
        // The page gets its title and logo from the company that the server returns for this user.
        Taps.tap(settings, settings.getString(R.string.hh_setting_company_pic));
        CompanyPicAct company = Robolectric.buildActivity(CompanyPicAct.class, Sessions.started(app, CompanyPicAct.class)).setup().get();
        Screens.write(company, "company");
        assertEquals("澜庭健康科技有限公司", ((TextView) company.findViewById(R.id.title)).getText().toString());
        // Glide stores its request in this view tag, so the test can read the logo URL without
        // loading the image.
        Object request = company.findViewById(R.id.icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(request).contains("https://public.cdn.example/app/company/3001/logo.png"));
    }

    @Test
    public void thePhoneAndAccountPagesAreTheUsersAndTheirLogoutEndsTheSession() throws Exception {
        SettingAct settings = settings();
        Taps.tap(settings, settings.getString(R.string.hp_user_home_remove_account));
        // The remove-account row opens the logout page in HPBrowserAct and puts the session token
        // in its URL.
        assertTrue(Sessions.started(app, HPBrowserAct.class).getStringExtra(HPRoute.Key.URL)
                .contains("/familymhealthh5/account/logout.html?userToken=" + userToken));
        Taps.tap(settings, settings.getString(R.string.hp_user_home_update));
        Intent page = Sessions.started(app, HPBrowserAct.class);
        assertTrue(page.getStringExtra(HPRoute.Key.URL).contains("/familymhealthh5/account/change-phone.html?userToken=" + userToken));

        // The change-phone page is built for real so that its WebViewClient can be driven.
        HPBrowserAct browser = Robolectric.buildActivity(HPBrowserAct.class, page).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        // the page, once the phone is changed, leaves for the app's logout link
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hhdoctor://logout"));
        Sessions.started(app, LoginAct.class);
        // Both stores have to be cleared, the SDK token cache and the app's own login flag.
        assertNull(Caches.getUserToken(app));
        assertFalse(UserCache.isLogin(app));
    }

    @Test
    public void unregisterRemovesTheAccountAndEndsTheSession() throws Exception {
        // Built directly, without going through settings.
        UnregisterAct act = Robolectric.buildActivity(UnregisterAct.class).setup().get();
        Screens.write(act, "unregister");
        Taps.tap(act, act.getString(R.string.hp_user_home_remove_account));
        // Confirming in the dialog unregisters the account and sends the user to LoginAct.
        Taps.tap(act, act.getString(R.string.hh_unregister_dialog_submit));
        Sessions.started(app, LoginAct.class);
        assertFalse(UserCache.isLogin(app));
        // the account is gone: its token signs in no more
        String[] error = new String[1];
        HHDoctor.login(app, userToken, new HHLoginListener() {
            @Override
            public void onSuccess() {
                error[0] = "";
            }

            @Override
            public void onError(String message) {
                error[0] = String.valueOf(message);
            }
        });
        Sessions.waitFor(() -> error[0] != null);
        // A non-empty value means onError ran, so the removed account's token is refused.
        assertFalse(error[0].isEmpty());
    }
}
