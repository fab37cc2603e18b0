/*
 * Drives the multimedia panel under the chat keyboard on the signed-in main screen. The camera
 * item must send an image row, the album item a video row, and the text consultation item must
 * start TextDoctorAct. Each step taps an item, answers the activity it started for a result
 * through Robolectric's shadow activity, then polls with await until the newest row of that type
 * reaches success. The Descriptors shadow, registered in the class's Config, replaces how IoBridge
 * closes file descriptors so the photo's streams can be closed.
 */
package com.galmenix.app.patient.module.manager;

import static com.galmenix.app.patient.module.manager.MainScreen.await;
import static com.galmenix.app.patient.module.manager.MainScreen.texts;
import static com.galmenix.app.patient.module.manager.MainScreen.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.common.config.FeaturesConfig;
import com.galmenix.app.patient.module.chat.chatkit.ChatAdapter;
import com.galmenix.app.patient.module.chat.chatkit.ChatEntity;
import com.galmenix.app.patient.module.chat.chatkit.ChatViewModel.HHMessageStatus;
import com.galmenix.app.patient.module.chat.chatkit.EntityType;
import com.galmenix.app.patient.module.chat.chatkit.widget.MessageKeyboard;
import com.galmenix.app.patient.module.text.TextDoctorAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

/**
 * The function panel under the chat input's "more" button: its items do what the main screen's
 * click handler says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2000dp", shadows = FuncPanelTest.Descriptors.class)
public class FuncPanelTest {
    /**
     * Built with signedIn(), so the rule saves the session before each test and open() can be
     * called at once.
     */
    @Rule
    public final MainScreen screen = MainScreen.signedIn();

    @Test
    public void thePanelSendsAPhotoAndAVideoAndOpensTheTextConsultation() throws Exception {
        // the "Me" page's switch for the text consultation; the storage and camera already allowed
        FeaturesConfig.Companion.openTextDoctor(screen.app);
        // Granted on the application's shadow before the screen opens; the test then expects the
        // camera and album taps to start their activities directly, with no permission result to
        // deliver.
        shadowOf(screen.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MessageListAct act = screen.open();
        MessageKeyboard keyboard = act.findViewById(R.id.hp_message_keyboard);

        keyboard.findViewById(R.id.btn_multimedia).performClick();
        // The panel's items show up asynchronously, so await keeps running frames until all three
        // titles are among the visible texts.
        await(() -> texts(keyboard).containsAll(List.of("相册", "拍照", "图文咨询")));
        Screens.write(act, "main-screen-panel");

        // the camera takes the photo into the file it was given
        item(keyboard, "拍照").performClick();
        // Taking the entry removes it from the queue, so the album step below only sees what the
        // album tap starts.
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The test plays the camera: it writes a 40x30 JPEG at quality 90 into the Uri the app put
        // in EXTRA_OUTPUT, and the app later reads the image back from that Uri.
        try (OutputStream out = screen.app.getContentResolver().openOutputStream(
                camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Result data is null, so the app has to find the photo through the Uri it supplied
        // itself.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // status looks at the newest IMAGE_SEND row, so the wait only ends once that row's status
        // is success.
        await(() -> status(EntityType.IMAGE_SEND) == HHMessageStatus.success);

        // the album gives back a video
        keyboard.findViewById(R.id.btn_multimedia).performClick();
        // The panel is opened again before each item, and the test waits until the item's title is
        // visible again before tapping.
        await(() -> item(keyboard, "相册") != null);
        item(keyboard, "相册").performClick();
        // Unlike the camera, the album start is polled with peek, which leaves the entry in place
        // for the line below to take.
        await(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult album = shadowOf(act).getNextStartedActivityForResult();
        // The album request is matched by its request code, not by the intent's action.
        assertEquals(SDKRoute.SELECT_PHOTO, album.requestCode);
        File video = new File(screen.app.getCacheDir(), "clip.mp4");
        // The few bytes are written to a cache file named clip.mp4 and returned as a file Uri in
        // the result data. The test expects a VIDEO_SEND row from it.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        shadowOf(act).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        await(() -> status(EntityType.VIDEO_SEND) == HHMessageStatus.success);

        keyboard.findViewById(R.id.btn_multimedia).performClick();
        await(() -> item(keyboard, "图文咨询") != null);
        item(keyboard, "图文咨询").performClick();
        // started drains the started activities until one is TextDoctorAct, passing over the
        // others.
        screen.started(TextDoctorAct.class);
        // No row in the feed, including the image and the video sent above, may be in an error
        // state.
        assertTrue(rows().stream().noneMatch(row -> row.getViewModel().isError()));
    }

    private List<ChatEntity> rows() {
        return ((ChatAdapter) screen.list().getAdapter()).getData();
    }

    /** The status of the newest row of this type. */
    private HHMessageStatus status(int type) {
        // Scans from the end, so the newest row of the type wins. Null means no row of that type
        // yet, which await treats as not done because null is never success.
        List<ChatEntity> rows = rows();
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).getItemType() == type) {
                return rows.get(i).getViewModel().mStatus;
            }
        }
        return null;
    }

    /** The panel's item showing this title, as the user taps it: its icon. */
    private static View item(View panel, String title) {
        View text = withText(panel, title);
        // Returns the icon next to the title inside the same parent, since that is what is tapped.
        // It is null while the title isn't shown, which lets callers poll for it.
        return text == null ? null : ((ViewGroup) text.getParent()).findViewById(R.id.icon);
    }

    /**
     * A file the photo passes through (the camera's output, the image read back) closed as the JVM
     * closes it: this JVM doesn't let Robolectric move a file descriptor's number.
     */
    @Implements(className = "libcore.io.IoBridge", isInAndroidSdk = false)
    public static class Descriptors {
        @Implementation
        protected static void closeAndSignalBlockedThreads(FileDescriptor fd) throws IOException {
            // Null or already invalid descriptors are skipped, so a second close does nothing. A
            // valid one is closed through a new FileOutputStream, so the JVM's own close releases
            // it.
            if (fd != null && fd.valid()) new FileOutputStream(fd).close();
        }
    }
}
