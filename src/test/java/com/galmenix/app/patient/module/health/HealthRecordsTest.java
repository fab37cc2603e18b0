/*
 * Robolectric tests of a member's health records (HealthAct, CreateAct) and of the photo, PDF and
 * video viewers, run under a SignedIn rule. pickFiles walks the gallery path: the sheet, the
 * notice, the permission answered through Permissions, then a GET_CONTENT result carrying file
 * URIs as ClipData. Uploads then go to the server, and tests wait until the "共N张" count appears
 * and no thumbnail shows progress. Screens started for a result are taken from the starter's
 * shadow and built by hand, and their results are handed back with receiveResult. Web pages opened
 * through HPBrowserAct reach the native screens through links fed to their WebViewClient.
 */
package com.galmenix.app.patient.module.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.google.common.collect.ImmutableMap;
import com.galmenix.app.patient.Permissions;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.Screens;
import com.galmenix.app.patient.Sessions;
import com.galmenix.app.patient.SignedIn;
import com.galmenix.app.patient.Taps;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.pdf.PdfCache;
import com.galmenix.app.patient.common.pdf.PdfReadAct;
import com.galmenix.app.patient.medicRecords.PhotoBrowserAct;
import com.galmenix.app.patient.medicRecords.UploadListAct;
import com.galmenix.app.patient.medicRecords.adapter.PhotoPagerAdapter;
import com.galmenix.app.patient.medicRecords.entity.HPhoto;
import com.galmenix.app.patient.medicRecords.entity.RecordInfo;
import com.galmenix.app.patient.medicRecords.entity.SummaryData;
import com.galmenix.app.patient.medicRecords.viewModel.UploadViewModel;
import com.galmenix.app.patient.module.health.data.CreateDC;
import com.galmenix.app.patient.module.video.VideoPlayerAct;
import com.galmenix.app.patient.uikit.browser.HPBrowserAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tests a member's health records and a record's page, a record created with a
 * photo, and the viewers of photos, PDFs and videos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthRecordsTest {
    @Rule
    public final SignedIn signedIn = new SignedIn("13800000013", "周八");

    @Test
    public void recordWithPhotoIsCreatedAndListed() throws Exception {
        HPRoute.health(signedIn.host, Long.parseLong(Caches.getUUID(signedIn.app)));
        HealthAct health = signedIn.open(HealthAct.class);
        Sessions.waitFor(() -> Taps.find(health, "周八的健康档案") != null);
        // The add menu item starts CreateAct for a result, and that intent is kept so the result
        // can be handed back.
        shadowOf(health).clickMenuItem(R.id.action_add);
        Intent createIntent = shadowOf(health).getNextStartedActivityForResult().intent;
        CreateAct create = Robolectric.buildActivity(CreateAct.class, createIntent).setup().get();
        idle(create);
        field(create).setText("体检报告");
        pickFiles(create, photo());
        // The count text appears once the photo is listed, and the progress check makes sure its
        // upload has also finished.
        Sessions.waitFor(() -> Taps.find(create, "共1张") != null && !uploading(create));
        Screens.write(create, "health_create");
        submit(create);
        Sessions.waitFor(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Handing the OK result back makes the records page reload, which is how the new record
        // appears.
        shadowOf(health).receiveResult(createIntent, Activity.RESULT_OK, null);
        Sessions.waitFor(() -> Taps.find(health, "体检报告") != null);
        Taps.settle();
        Screens.write(health, "health_records");
    }

    @Test
    public void recordRowOpensItsPage() throws Exception {
        String token = Caches.getUserToken(signedIn.app);
        RecordInfo record = new RecordInfo();
        record.source = "self";
        record.medicRecordSummaryData = new SummaryData();
        record.medicRecordSummaryData.setDiseaseDescn("胸闷两周");
        boolean[] stored = new boolean[1];
        // The record is stored directly through CreateConfig, with the account's token as both the
        // updating and the owning user. Errors are ignored, so a failure leaves stored false.
        HHNetFetch.request(signedIn.app, new CreateDC.CreateConfig(ImmutableMap.of("updateUserToken", token, "userToken", token), record),
                response -> stored[0] = true, error -> { });
        Sessions.waitFor(() -> stored[0]);

        String uuid = Caches.getUUID(signedIn.app);
        HPRoute.health(signedIn.host, Long.parseLong(uuid));
        HealthAct health = signedIn.open(HealthAct.class);
        Sessions.waitFor(() -> Taps.find(health, "胸闷两周") != null);
        // The first row's mTime is what the record page's URL passes as mrid.
        long createTime = health.mAdapter.getItem(0).mTime;
        Taps.click(health, "胸闷两周");
        String url = Sessions.started(signedIn.app, HealthDetailWebAct.class).getStringExtra("URL");
        // The page URL has to carry the patient UUID, the user token and the creation time as
        // mrid.
        assertTrue(url, url.contains("patient=" + uuid + "&userToken=" + token + "&mrid=" + createTime));
    }

    @Test
    public void submitWithNothingIsRefused() throws Exception {
        CreateAct create = openCreate();
        submit(create);
        // A record with no description and no files is refused with the empty-data toast.
        assertEquals(signedIn.app.getString(R.string.hp_health_data_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void failedUploadIsShownAndBlocksSubmit() throws Exception {
        // With the server refusing access tokens, the photo upload fails and the failure toast
        // appears.
        signedIn.server.refuseAccessTokens();
        CreateAct create = openCreate();
        pickFiles(create, photo());
        Sessions.waitFor(() -> signedIn.app.getString(R.string.hp_photo_upload_fail).equals(ShadowToast.getTextOfLatestToast()));
        Taps.settle();
        Screens.write(create, "health_create_upload_failed");
        submit(create);
        // The failed photo stays in the record, and submitting reports it as still uploading, so
        // the screen stays open.
        assertEquals(signedIn.app.getString(R.string.hp_photo_uploading), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
    }

    @Test
    public void filesForAnOrderAreSentFromTheWebPage() throws Exception {
        HPRoute.localWeb(signedIn.host, signedIn.server.url() + "/order");
        HPBrowserAct browser = signedIn.open(HPBrowserAct.class);
        WebView web = find(browser.getWindow().getDecorView(), WebView.class);
        // The app link with an orderId opens CreateAct in its order-upload mode.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "hhdoctor://healthUploadFile?orderId=A100");
        CreateAct create = signedIn.open(CreateAct.class);
        idle(create);
        Screens.write(create, "health_order_upload");
        // In this mode the description field is hidden, and the empty-submission message asks for
        // images only.
        assertFalse(field(create).isShown());
        submit(create);
        assertEquals(signedIn.app.getString(R.string.hp_health_data_empty_only_img), ShadowToast.getTextOfLatestToast());
        pickFiles(create, photo());
        Sessions.waitFor(() -> Taps.find(create, "共1张") != null && !uploading(create));
        submit(create);
        Sessions.waitFor(create::isFinishing);
        assertEquals(signedIn.app.getString(R.string.hh_health_add_file_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoAndVideoOpenInTheirViewers() throws Exception {
        CreateAct create = openCreate();
        File video = new File(signedIn.app.getCacheDir(), "clip.mp4");
        // Only the .mp4 name and a few bytes; the file is not a playable video.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        pickFiles(create, photo(), video);
        Sessions.waitFor(() -> Taps.find(create, "共1张") != null && !uploading(create));

        // Index 1 is the photos thumbnail, and clicking it opens the upload list of photos.
        thumbnail(create, 1).performClick();
        UploadListAct photos = signedIn.open(UploadListAct.class);
        Taps.settle();
        Screens.write(photos, "health_upload_list");
        Taps.click(photos.findViewById(R.id.item));
        PhotoBrowserAct browser = signedIn.open(PhotoBrowserAct.class);
        Taps.settle();
        Screens.write(browser, "photo_browser");
        assertFalse(browser.isFinishing());
        // The browser pages over the single uploaded photo.
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Index 3 is the videos thumbnail, and its item opens in the photo browser with a play
        // icon that starts VideoPlayerAct.
        thumbnail(create, 3).performClick();
        Taps.click(signedIn.open(UploadListAct.class).findViewById(R.id.item));
        PhotoBrowserAct videoPage = signedIn.open(PhotoBrowserAct.class);
        Taps.settle();
        videoPage.findViewById(R.id.playerIcon).performClick();
        VideoPlayerAct player = signedIn.open(VideoPlayerAct.class);
        Screens.write(player, "video_player");
        assertEquals(3, ((VideoView) player.findViewById(R.id.player_view)).getCurrentPlayState());
    }

    @Test
    public void aPhotoThatCannotBeDownloadedIsReportedWhenSaved() throws Exception {
        Intent intent = new Intent(signedIn.app, PhotoBrowserAct.class).putExtra(HPRoute.Key.IMAGES,
                new ArrayList<>(Collections.singletonList(new HPhoto(signedIn.server.url() + "/missing.png"))));
        PhotoBrowserAct browser = Robolectric.buildActivity(PhotoBrowserAct.class, intent).setup().get();
        Taps.settle();
        // the sheet's save item
        ((PhotoPagerAdapter) ((ViewPager) browser.findViewById(R.id.view_pager)).getAdapter()).saveImage();
        // The failure is reported by toast, and afterward no dialog is still showing.
        Sessions.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deselectedPhotoIsKeptAndTheOneLeftIsPreviewed() throws Exception {
        CreateAct create = openCreate();
        File second = new File(signedIn.app.getCacheDir(), "photo2.png");
        // A second copy of the same image under another name gives two files for the record.
        Files.copy(photo().toPath(), second.toPath(), StandardCopyOption.REPLACE_EXISTING);
        pickFiles(create, photo(), second);
        Sessions.waitFor(() -> Taps.find(create, "共2张") != null && !uploading(create));
        thumbnail(create, 1).performClick();
        // Opened through a parcel so that the list edits copies. The kept URL is row 1's, read
        // before any change.
        UploadListAct list = openParceled(UploadListAct.class);
        String kept = list.mAdapter.getData().get(1).imageUrl;

        shadowOf(list).clickMenuItem(R.id.action_edit);
        // In edit mode, row 1 is tapped twice (selected, then deselected) and row 0 once, so only
        // row 0 is deleted after the confirmation.
        tapPhoto(list, 1);
        tapPhoto(list, 1);
        tapPhoto(list, 0);
        shadowOf(list).clickMenuItem(R.id.hh_upload_action_del);
        Taps.tap(list, signedIn.app.getString(R.string.hh_ok));
        Taps.settle();
        assertEquals(Collections.singletonList(kept), urls(list));

        // Out of edit mode, a tap previews the photo. INDEX has to point at the kept photo within
        // the IMAGES list passed.
        tapPhoto(list, 0);
        Intent browser = Sessions.started(signedIn.app, PhotoBrowserAct.class);
        ArrayList<HPhoto> images = (ArrayList<HPhoto>) browser.getSerializableExtra(HPRoute.Key.IMAGES);
        assertEquals(kept, images.get(browser.getIntExtra(HPRoute.Key.INDEX, -1)).getUrl());
    }

    @Test
    public void pdfLinkIsDownloadedAndShown() throws Exception {
        File pdf = new File(signedIn.app.getCacheDir(), "report.pdf");
        Files.write(pdf.toPath(), PDF.getBytes(StandardCharsets.ISO_8859_1));
        String[] url = new String[1];
        // Only onSuccess matters: it records the URL the server gives the uploaded PDF.
        HHUploadListener listener = new HHUploadListener() {
            @Override
            public void onSuccess(HHUploadResponse response) {
                url[0] = response.fileUrl;
            }

            @Override
            public void onFail(String error, String filePath) {
            }

            @Override
            public void onProgress(int progress, String filePath) {
            }
        };
        HHUploader.getUploader().addListener(listener);
        HHUploader.getUploader().upload(Collections.singletonList(pdf.getPath()));
        Sessions.waitFor(() -> url[0] != null);
        // The listener is removed so that it stays off the shared uploader once this test ends.
        HHUploader.getUploader().removeListener(listener);

        HPRoute.localWeb(signedIn.host, signedIn.server.url() + "/report");
        HPBrowserAct browser = signedIn.open(HPBrowserAct.class);
        WebView web = find(browser.getWindow().getDecorView(), WebView.class);
        // Feeding the PDF's URL to the page's WebViewClient opens PdfReadAct for it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url[0]);
        PdfReadAct reader = signedIn.open(PdfReadAct.class);
        // Settling inside the wait lets the reader's download and rendering move forward between
        // checks.
        Sessions.waitFor(() -> {
            Taps.settle();
            return PdfCache.Companion.haveCache(reader, url[0]) && !reader.findViewById(R.id.loading_view).isShown();
        });
        // The cached copy has to match the uploaded bytes exactly, read back with the same charset
        // used to write them.
        assertEquals(PDF, new String(Files.readAllBytes(new File(PdfCache.Companion.getCacheFile(reader, url[0])).toPath()),
                StandardCharsets.ISO_8859_1));
    }

    /** Taps submit as a user does: after the screen's repeated-tap guard (HHCommonUI.isFastClick, 500 ms). */
    private void submit(CreateAct create) throws InterruptedException {
        Taps.pastGuard();
        Taps.click(create, signedIn.app.getString(R.string.hp_nps_submit));
    }

    /** A one-page PDF with a line of text. */
    private static final String PDF = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    private CreateAct openCreate() throws InterruptedException {
        // Starts the create screen for a result from the host activity, then builds it from the
        // recorded intent.
        HPRoute.createHealth(signedIn.host, Long.parseLong(Caches.getUUID(signedIn.app)), "周八");
        Intent intent = shadowOf(signedIn.host).getNextStartedActivityForResult().intent;
        CreateAct create = Robolectric.buildActivity(CreateAct.class, intent).setup().get();
        idle(create);
        return create;
    }

    /** The thumbnail of the record's photos (1), PDFs (2) or videos (3). */
    private static View thumbnail(Activity create, int index) {
        // The record area holds one container whose children are the thumbnails, taken by index.
        ViewGroup record = (ViewGroup) ((ViewGroup) create.findViewById(R.id.record)).getChildAt(0);
        return record.getChildAt(index).findViewById(R.id.top);
    }

    private void idle(Activity activity) throws InterruptedException {
        // Waits until no dialog is showing, as when a screen's loading dialog closes.
        Sessions.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The user picks files from the gallery: the sheet, the permission notice and dialog, the picker. */
    private void pickFiles(CreateAct create, File... files) throws Exception {
        // The first ImageView in the record area is the add button, which opens the source sheet.
        find(create.findViewById(R.id.record), ImageView.class).performClick();
        Taps.click(create, "从相册选择");
        Taps.click(create, "我知道了");
        // Answers the permission request with a grant, and the wait retries until there is a
        // request to answer.
        Sessions.waitFor(() -> Permissions.answer(true));
        // AndPermission hands the answer back from its own thread
        Sessions.waitFor(() -> shadowOf(create).peekNextStartedActivityForResult() != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(shadowOf(create).peekNextStartedActivityForResult().intent.getAction()));
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The first file is both the result's data and the first clip item, and every other file
        // is added as a further item.
        Intent picked = new Intent().setData(Uri.fromFile(files[0]));
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        picked.setClipData(clip);
        // Emptied so that the next started activity read from the application is one that the
        // result leads to.
        while (shadowOf(signedIn.app).getNextStartedActivity() != null) {
            // the picker, also among the app's started activities
        }
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    private File photo() throws IOException {
        // Always the same file name, so each call rewrites a 40 by 30 solid blue PNG.
        File photo = new File(signedIn.app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Whether a thumbnail of the record shows its upload's progress. */
    private static boolean uploading(Activity activity) {
        // The first ProgressBar inside the record area; when there is none, nothing counts as
        // uploading.
        ProgressBar progress = find(activity.findViewById(R.id.record), ProgressBar.class);
        return progress != null && progress.isShown();
    }

    /**
     * The screen of that type the app started, its intent passed through a parcel as the system
     * passes it, so that its extras are copies and not the lists of the screen that opened it.
     */
    private <T extends Activity> T openParceled(Class<T> type) throws InterruptedException {
        Intent intent = Sessions.started(signedIn.app, type);
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // The position is reset to 0 before the intent is read back, and the parcel is
            // recycled even if building fails.
            parcel.setDataPosition(0);
            return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        } finally {
            parcel.recycle();
        }
    }

    /** Taps the photo in that row of the upload list, then lets the list redraw. */
    private static void tapPhoto(UploadListAct list, int row) {
        RecyclerView recycler = find(list.getWindow().getDecorView(), RecyclerView.class);
        // The row's view holder has to be laid out, so each tap settles the list before the next
        // lookup.
        Taps.click(recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.item));
        Taps.settle();
    }

    private static List<String> urls(UploadListAct list) {
        List<String> urls = new ArrayList<>();
        // The adapter's items in order, as the list holds them after any deletion.
        for (UploadViewModel item : list.mAdapter.getData()) urls.add(item.imageUrl);
        return urls;
    }

    private static EditText field(Activity activity) {
        return find(activity.getWindow().getDecorView(), EditText.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of that type, or null when none is found.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

}
