/*
 * Checks what the open main screen does with traffic that arrives without a user action. A message
 * the server adds must show in the feed, a pushed id must bring an INPUTING row that then leaves,
 * and an expertVideoBegin push must add the expert's alert to the content view. Pushes go through
 * V2TIMManager's pushC2CCustomMessage, addressed to the signed-in user's uuid, and every check
 * polls with MainScreen.await.
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.frames;
import static com.galmenix.app.patient.module.manager.MainScreen.message;
import static com.galmenix.app.patient.module.manager.MainScreen.texts;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.EntityType;
import com.galmenix.app.patient.module.chat.chatkit.widget.MessageKeyboard;
import com.galmenix.app.patient.module.expert.widget.ExpertVideoNotifyView;
import com.galmenix.app.patient.module.user.data.UserCache;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * What reaches the open main screen through the IM: new messages, the assistant typing, an expert's
 * video about to begin.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp")
public class IncomingTest {
    @Rule
    public final MainScreen screen = MainScreen.signedIn();

    @Test
    public void aMessageTheServerAddsShowsInTheOpenFeed() {
        MessageListAct act = screen.open();

        // Stored on the server after the screen has opened, so the feed must pick it up with no
        // reopen by the test.
        screen.server.addMessage(screen.userToken, message("TEXT", null, "记得按时服药", System.currentTimeMillis()));

        await(() -> texts(act.findViewById(R.id.hp_message_list)).contains("记得按时服药"));
    }

    /** The typing cell under the feed's live header: it goes, the user's last message stays. */
    @Test
    public void theAssistantTypingShowsUntilItStops() {
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);
        keyboard.getEtChat().setText("我头疼");
        keyboard.getBtnSend().performClick();
        // Waits until the sent row has a status and has stopped sending, so that the typing row
        // that follows is the last one.
        await(() -> last().getViewModel().mStatus != null && !last().getViewModel().sending());

        push("{\"id\":1}");
        // Two waits: first the typing row appears as the last row, then it is removed. The user's
        // own text row must then be last again.
        await(() -> last().getItemType() == EntityType.INPUTING);
        await(() -> last().getItemType() != EntityType.INPUTING);
        assertEquals("我头疼", last().getViewModel().mContent);
    }

    /** The assistant typing while the screen opens, before the feed's first load has answered. */
    @Test
    public void theAssistantTypingBeforeTheFeedHasLoadedLetsItLoad() {
        // the server answers no request meanwhile
        synchronized (screen.server) {
            // Built inside the lock, so the push and 100 ms of frames are handled while the feed's
            // first load is still waiting.
            screen.controller = Robolectric.buildActivity(MessageListAct.class).setup();
            push("{\"id\":1}");
            frames(100);
        }

        // Runs after the lock is released; the first load must still finish and give the list its
        // adapter.
        await(() -> screen.list().getAdapter() != null);
    }

    @Test
    public void anExpertsVideoAboutToBeginDropsItsAlert() throws Exception {
        MessageListAct act = screen.open();
        // The video begins 300,000 ms (five minutes) from now and ends 900,000 ms after it begins.
        long begin = System.currentTimeMillis() + 300_000;

        push("{\"command\":\"expertVideoBegin\",\"orderId\":\"E5\",\"beginVideoTime\":" + begin
                + ",\"endVideoTime\":" + (begin + 900_000) + ",\"expert\":{\"name\":\"张专家\",\"hospital\":\"协和医院\"}}");

        ViewGroup content = act.findViewById(android.R.id.content);
        // haveAdd confirms the alert view is in the content, and the expert's name and hospital
        // must both be visible.
        await(() -> ExpertVideoNotifyView.Companion.haveAdd(content) && texts(content).containsAll(List.of("张专家", "协和医院")));
        Screens.write(act, "main-screen-expert-video");
    }

    private ChatEntity last() {
        List<ChatEntity> rows = ((ChatAdapter) screen.list().getAdapter()).getData();
        // Throws on an empty list, so callers use it only after a row exists.
        return rows.get(rows.size() - 1);
    }

    /** The IM delivering a custom message to this user, as the backend sends it. */
    private void push(String json) {
        // The receiver is the signed-in user's uuid as a string, and the JSON is sent as UTF-8
        // bytes.
        V2TIMManager.getInstance().pushC2CCustomMessage(null, String.valueOf(UserCache.getUserInfo(screen.app).uuid),
                json.getBytes(StandardCharsets.UTF_8));
    }
}
