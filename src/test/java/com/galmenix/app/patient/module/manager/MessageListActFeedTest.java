package com.galmenix.app.patient.module.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHNetClient;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HHTimingManager;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.galmenix.app.patient.module.user.entity.User;
import com.galmenix.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageListActFeedTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        System.setProperty("galmenix.server", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("galmenix.server");
        server.stop();
    }

    @Test
    public void feedShowsTheServersMessage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        HHNetClient.init(app);
        HHTimingManager.INSTANCE.init(app);
        Map<String, String> profile = new HashMap<>();
        profile.put("name", "王五");
        String token = server.addUser("13800000009", profile);
        Map<String, Object> message = new HashMap<>();
        message.put("content", "您好，我是您的健康助理");
        message.put("contentType", "TEXT");
        message.put("talkUserToken", "aid-token");
        server.addMessage(token, message);
        User user = new User();
        user.userToken = token;
        user.name = "王五";
        user.aidUserToken = "aid-token";
        user.aidName = "助理";
        Caches.setUserToken(app, token);
        UserCache.cacheInfo(user, app);

        MessageListAct act = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = act.findViewById(R.id.hp_message_list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView text = list.getChildAt(0).findViewById(R.id.h_chat_text);
        assertEquals("您好，我是您的健康助理", text.getText().toString());
    }
}
