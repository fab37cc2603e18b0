/*
 * Sends messages through the MessageKeyboard of the screen MainScreen opens, then polls the
 * adapter rows with sent(), which returns the status of the newest matching row. Voice recording
 * runs on two shadows: Microphone writes a file as soon as the recorder is given its output path,
 * and Sound turns AssetFileDescriptor.close into a no-op. A network failure is made by pointing
 * DNSManager.SERVER at a stub server that has already been stopped, and the property is set back
 * to the rule's server afterwards. Touches are built by touch() from uptime timestamps and
 * dispatched straight to the view.
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel.HHMessageStatus;
import com.galmenix.app.patient.module.chat.chatkit.EntityType;
import com.galmenix.app.patient.module.chat.chatkit.widget.MessageKeyboard;
import com.galmenix.stub.server.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Predicate;

/**
 * The main screen's chat input: what the user sends to his assistant reaches the server, which
 * keeps it in his feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp", shadows = {ChatInputTest.Microphone.class, ChatInputTest.Sound.class})
public class ChatInputTest {
    // A fresh rule for each test method, whose controller, server and list the tests use.
    @Rule
    public final MainScreen screen = MainScreen.signedIn();

    @Test
    public void aTextAndAVoiceMessageAreSentAndTheNextLoadShowsThem() throws Exception {
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);

        keyboard.getEtChat().setText("我头疼");
        keyboard.getBtnSend().performClick();
        // The status starts out pending and changes when the server answers, so the test waits for
        // success rather than reading it once.
        await(() -> sent(row -> "我头疼".equals(row.getViewModel().mContent)) == HHMessageStatus.success);
        // The field is emptied after a send, ready for the next message.
        assertEquals("", keyboard.getEtChat().getText().toString());

        // press to talk: the voice button replaces the field, held for two seconds
        shadowOf(screen.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        keyboard.findViewById(R.id.btn_voice_or_text).performClick();
        // The talk button is the third child of the keyboard's first child; the lookup is by
        // index, so the keyboard layout must keep that order.
        View talk = ((ViewGroup) keyboard.getChildAt(0)).getChildAt(2);
        assertEquals(View.VISIBLE, talk.getVisibility());
        holdAndRelease(talk);
        await(() -> sent(row -> row.getItemType() == EntityType.VOICE_SEND) == HHMessageStatus.success);
        Screens.write(act, "main-screen-sent");

        // a new screen loads both from the server: the voice from the file store
        screen.controller.pause().stop().destroy();
        screen.open();
        List<ChatEntity> rows = rows();
        assertTrue(rows.stream().anyMatch(row -> row.getItemType() == EntityType.TEXT_SEND && "我头疼".equals(row.getViewModel().mContent)));
        // The voice row's URL must point under the server's /files/ path, showing the recording
        // was uploaded and is loaded back from there.
        assertTrue(rows.stream().anyMatch(row -> row.getItemType() == EntityType.VOICE_SEND
                && row.getViewModel().mVoiceUrl.startsWith(screen.server.url() + "/files/")));
    }

    /** A press dragged off the button and released is cancelled; the next one, held and released in place, is sent. */
    @Test
    public void aVoiceAfterACancelledOneIsSent() throws Exception {
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);
        shadowOf(screen.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        keyboard.findViewById(R.id.btn_voice_or_text).performClick();
        View talk = ((ViewGroup) keyboard.getChildAt(0)).getChildAt(2);

        // The press is dragged 500 px above the button and released there, which cancels the
        // recording.
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_MOVE, 10, -500);
        touch(talk, MotionEvent.ACTION_UP, 10, -500);
        // Frames run so any send would have started; null means no voice row was added at all.
        frames(100);
        assertNull(sent(row -> row.getItemType() == EntityType.VOICE_SEND));

        holdAndRelease(talk);
        await(() -> sent(row -> row.getItemType() == EntityType.VOICE_SEND) == HHMessageStatus.success);
    }

    /** An empty field sends nothing, a blank text is refused, a text over 5000 characters is cut to them. */
    @Test
    public void onlyATextTheServerTakesIsSent() {
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);
        int before = rows().size();

        // The send button is hidden while the field is empty; clicking it anyway must add no row.
        assertEquals(View.GONE, keyboard.getBtnSend().getVisibility());
        keyboard.getBtnSend().performClick();
        frames(500);
        assertEquals(before, rows().size());

        keyboard.getEtChat().setText("   ");
        keyboard.getBtnSend().performClick();
        // The blank text still gets a row, but its status ends as fail.
        await(() -> sent(row -> "   ".equals(row.getViewModel().mContent)) == HHMessageStatus.fail);

        StringBuilder text = new StringBuilder();
        // Appends a five-character phrase until the length reaches 6000; 1200 copies give exactly
        // 6000, over the 5000 limit.
        while (text.length() < 6000) {
            text.append("头疼三天了");
        }
        keyboard.getEtChat().setText(text);
        keyboard.getBtnSend().performClick();
        // The sent row's content is 5000 characters long, so the text was cut before sending.
        await(() -> sent(row -> row.getViewModel().mContent != null && row.getViewModel().mContent.length() == 5000) == HHMessageStatus.success);
        // The newest row holds the first 5000 characters, so the cut keeps the start of the text.
        assertEquals(text.substring(0, 5000), rows().get(rows().size() - 1).getViewModel().mContent);
    }

    @Test
    public void aFailedSendIsResentFromItsErrorIcon() throws Exception {
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);
        // the network is down while it is sent
        StubServer down = StubServer.start();
        System.setProperty(DNSManager.SERVER, down.url());
        down.stop();
        keyboard.getEtChat().setText("发烧了");
        keyboard.getBtnSend().performClick();
        await(() -> sent(row -> "发烧了".equals(row.getViewModel().mContent)) == HHMessageStatus.fail);
        // The server address is set back before the retry, and frames let the row redraw with its
        // error icon.
        System.setProperty(DNSManager.SERVER, screen.server.url());
        frames(100);
        // The failed message is the last adapter position, and its view holds the error icon.
        View error = screen.list().getLayoutManager().findViewByPosition(screen.list().getAdapter().getItemCount() - 1)
                .findViewById(R.id.error_icon);
        assertEquals(View.VISIBLE, error.getVisibility());

        // Tapping the error icon sends the same message again.
        error.performClick();
        await(() -> sent(row -> "发烧了".equals(row.getViewModel().mContent)) == HHMessageStatus.success);

        // the server holds it once, and the screen shows it once
        screen.comeBack();
        // Waits until the reloaded feed has the text under an mMsgId of one to six digits; the
        // count below then shows the retry did not leave a second copy.
        await(() -> rows().stream().anyMatch(row -> String.valueOf(row.getViewModel().mMsgId).matches("\\d{1,6}")
                && "发烧了".equals(row.getViewModel().mContent)));
        assertEquals(1, rows().stream().filter(row -> "发烧了".equals(row.getViewModel().mContent)).count());
        // No row in the reloaded feed is left marked as an error.
        assertFalse(rows().stream().anyMatch(row -> row.getViewModel().isError()));
    }

    private List<ChatEntity> rows() {
        return ((ChatAdapter) screen.list().getAdapter()).getData();
    }

    /** The status of the newest row the user sent that matches. */
    private HHMessageStatus sent(Predicate<ChatEntity> match) {
        List<ChatEntity> rows = rows();
        // Walks from the end, so the newest match wins; null when nothing matches, which the
        // callers' awaits treat as not yet.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getViewModel() != null && match.test(rows.get(i))) {
                return rows.get(i).getViewModel().mStatus;
            }
        }
        return null;
    }

    /** Held for two seconds and released where it was pressed. */
    private static void holdAndRelease(View talk) throws InterruptedException {
        touch(talk, MotionEvent.ACTION_DOWN);
        // Both looper frames and real time pass for two seconds, so a length measured by either
        // clock reaches two seconds.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            frames(50);
            Thread.sleep(20);
        }
        // Released at the same point it was pressed, inside the button, so the recording is sent
        // and not cancelled.
        touch(talk, MotionEvent.ACTION_UP);
    }

    private static void touch(View view, int action) {
        // The point 10,10 lies inside the talk button.
        touch(view, action, 10, 10);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down and event times are the same instant; meta state 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after it has been dispatched.
        event.recycle();
    }

    /** The device's microphone: the recording's file is there once the recorder is given it. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void setOutputFile(String path) {
            // The shadow's own handling runs first, so it still records the path.
            super.setOutputFile(path);
            try {
                // Writes the AMR header so the recording file exists and is not empty when the app
                // uploads it.
                Files.write(Paths.get(path), "#!AMR\n".getBytes());
            } catch (IOException e) {
                // Wrapped unchecked because the overridden method cannot throw IOException.
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * The sound the device's player is given from the app's resources (the voice rows' end sound):
     * this JVM doesn't let Robolectric close its file descriptor.
     */
    @Implements(AssetFileDescriptor.class)
    public static class Sound {
        /**
         * Does nothing, so the player's closing of the resource's descriptor cannot fail.
         */
        @Implementation
        protected void close() {
        }
    }
}
