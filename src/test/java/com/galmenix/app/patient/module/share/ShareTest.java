package com.galmenix.app.patient.module.share;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.galmenix.stub.server.StubServer;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Issue 12, job 3: sharing the app from the share card of the feed. The server says how often the
 * user may share; WeChat is not on this phone, so the user is asked to install it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class ShareTest {
    private StubServer server;
    private Application app;
    private String userToken;

    @Before
    public void setUp() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
        server = StubServer.start();
        System.setProperty(DNSManager.SERVER, server.url());
        app = RuntimeEnvironment.getApplication();
        userToken = server.addUser("13800000015", Collections.singletonMap("name", "周九"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(DNSManager.SERVER);
    }

    @Test
    public void theShareCardChecksTheOfferAndAsksToInstallWeChat() throws Exception {
        Map<String, Object> card = new HashMap<>();
        card.put("contentType", "card");
        card.put("command", "shareCode");
        card.put("content", "{\"content\":\"推荐好友得会员\"}");
        server.addMessage(userToken, card);
        Sessions.save(app, userToken);
        MessageListAct main = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = main.findViewById(R.id.hp_message_list);
        String text = app.getString(R.string.hp_message_share, "推荐好友得会员");
        waitFor(() -> find(list, text) != null);

        clickable(find(list, text)).performClick();

        String install = app.getString(R.string.hp_weixin_tips_install);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), install) != null);
        Screens.write(main, "share_install_wechat");
    }

    /** Waits with the clock running: the app's answers come on the main thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        Sessions.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view a tap on this one reaches: itself or the nearest clickable parent. */
    private static View clickable(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }
}
