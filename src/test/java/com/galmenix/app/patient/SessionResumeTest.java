/*
 * Checks what the launcher does with a session saved in setUp for a new stub-server user. With a
 * valid token the welcome screen leads to LoginAct, which goes on to the main screen with the user
 * loaded. With a token the server has ended, the session is cleared, a toast shows the server's
 * message, and the login does not open the main screen. Each step waits on the started-activity
 * queue through Sessions.
 */
package com.galmenix.app.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.app.patient.module.user.LoginAct;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * Tests that the launcher resumes a saved session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionResumeTest {
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000006", Collections.singletonMap("name", "张三"));
        Sessions.save(app, userToken);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("galmenix.server");
    }

    @Test
    public void savedSessionOpensMainScreenThroughUserInfo() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent login = Sessions.started(app, LoginAct.class);
        // Building LoginAct from the welcome screen's intent is what lets it forward to
        // MessageListAct.
        Robolectric.buildActivity(LoginAct.class, login).setup();
        Sessions.started(app, MessageListAct.class);
        assertEquals("张三", UserCache.getUserInfo(app).name);
    }

    @Test
    public void failedUserInfoEndsSessionAndShowsLogin() throws Exception {
        // Ends the token on the server before launch, so the user-info request made on resume
        // fails.
        server.endSession(userToken);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent login = Sessions.started(app, LoginAct.class);
        assertNull(Caches.getUserToken(app));
        assertFalse(UserCache.isLogin(app));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(LoginAct.class, login).setup();
        // The login is given a full second; the main screen must not be among what it starts in
        // that time.
        assertFalse(Sessions.startedSoon(app).contains(MessageListAct.class.getName()));
    }
}
