/*
 * Checks the two ways a patient's session ends, both from a session saved in setUp for a new
 * stub-server user. One test logs out through the user home's footer and its confirmation dialog;
 * the other has the server end the session, lets a config request meet the refusal, and follows
 * the alert to the login. In each, LoginAct must start before the token and the login flag are
 * checked as gone.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.common.config.RemoteConfig;
import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.app.patient.module.user.UserHomeAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.uikit.widget.SuperAlertAct;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/**
 * Tests logging out, and being sent back to login when the server no longer takes the
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000007", Collections.singletonMap("name", "李四"));
        Sessions.save(app, userToken);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void logOutFromUserHomeClearsSessionAndShowsLogin() throws Exception {
        UserHomeAct home = Robolectric.buildActivity(UserHomeAct.class).setup().get();
        // the footer is below the rows: scrolled to, as the user does
        RecyclerView rows = home.findViewById(R.id.recycler);
        // Scrolling to the last row and idling lets the list lay out the footer, so its logout
        // view exists before it is clicked.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.loginout_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's button is found by its text in the dialog window's view tree, not by id.
        click(dialog.getWindow().getDecorView(), home.getString(R.string.hp_user_exit));
        Sessions.started(app, LoginAct.class);
        assertNull(Caches.getUserToken(app));
        assertFalse(UserCache.isLogin(app));
    }

    @Test
    public void unauthorisedRequestAlertsThenLeadsToLogin() throws Exception {
        // From here the server no longer accepts this user's token; loading the remote config is a
        // request that meets that refusal.
        server.endSession(userToken);
        RemoteConfig.Companion.getShare().load(app);
        Intent alert = Sessions.started(app, SuperAlertAct.class);
        SuperAlertAct act = Robolectric.buildActivity(SuperAlertAct.class, alert).setup().get();
        assertEquals("登录已失效，请重新登录", ((TextView) act.findViewById(R.id.hh_tips)).getText().toString());
        // Closing the alert is the step that leads on to the login screen.
        act.findViewById(R.id.hh_close_btn).performClick();
        Sessions.started(app, LoginAct.class);
        assertNull(Caches.getUserToken(app));
        assertFalse(UserCache.isLogin(app));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text; it returns
     * performClick's result for that view and stops there, or false when nothing matches.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
