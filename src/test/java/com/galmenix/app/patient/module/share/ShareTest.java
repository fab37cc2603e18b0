package com.galmenix.app.patient.module.share;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Views;
import com.galmenix.app.patient.module.manager.MessageListAct;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * Tests sharing the app from the share card of the feed. The server says how often the
 * user may share; WeChat is not on this phone, so the user is asked to install it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class ShareTest {
    @Rule
    public final SignedIn user = new SignedIn("13800000015", "周九");

    @Before
    public void setUp() throws Exception {
        // frames come with the clock only: the loading dialog's spinner would otherwise keep idle() busy
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void theShareCardChecksTheOfferAndAsksToInstallWeChat() throws Exception {
        Map<String, Object> card = new HashMap<>();
        card.put("contentType", "card");
        card.put("command", "shareCode");
        card.put("content", "{\"content\":\"推荐好友得会员\"}");
        user.server.addMessage(user.userToken, card);
        MessageListAct main = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView list = main.findViewById(R.id.hp_message_list);
        String text = user.app.getString(R.string.hp_message_share, "推荐好友得会员");
        Views.waitFor(() -> Views.withText(list, text) != null);

        Views.tap(list, text);

        String install = user.app.getString(R.string.hp_weixin_tips_install);
        Views.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog
                && Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), install) != null);
        Screens.write(main, "share_install_wechat");
    }
}
