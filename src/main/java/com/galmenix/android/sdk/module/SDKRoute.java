/*
 * Static helpers that start SDK screens and system pickers, and build web page URLs for the in-app
 * browser. The media pickers configure Matisse and the camera helpers build capture intents;
 * results come back through the calling activity's onActivityResult under the request codes
 * declared here. The camera helpers also return the output path, which the caller must keep to
 * find the captured file. All browser overloads go through one method that fills HHBrowserAct
 * extras using the Key names. The URL builders pick a test or production host, then append query
 * parameters, some escaped by encodeQuery and some appended as they are.
 */
package com.galmenix.android.sdk.module;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.HHDirUtils;
import com.galmenix.android.sdk.base.utils.HHFileProvider;
import com.galmenix.android.sdk.base.utils.HHImageUtils;
import com.galmenix.android.sdk.common.HHUriUtils;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.activate.ActivateAct;
import com.galmenix.android.sdk.module.black.ZYInBackAct;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.call.CallNotify;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.home.HomeActWeb;
import com.galmenix.android.sdk.module.medical.OrderUrls;
import com.galmenix.android.sdk.module.pickerConfig.PhotoGliderEngin;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.galmenix.android.sdk.module.share.HHWXShare;
import com.galmenix.android.sdk.pdf.PDFSearchActivity;
import com.galmenix.matisse.Matisse;
import com.galmenix.matisse.MimeType;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.net.URLEncoder;

public class SDKRoute {
    /**
     * Request codes the calling activity matches in onActivityResult. Every Matisse picker below
     * reports under SELECT_PHOTO, and both onTakePhoto and onTakeVideo use TAKE_PHOTO, so the code
     * alone does not say which picker or capture produced a result.
     */
    public static final int SELECT_PHOTO = 10005;
    public static final int TAKE_PHOTO = 10006;
    public static final int SELECT_PHOTO_FROM_GALLERY = 10007;
    public static final int SELECT_PHOTO_FROM_GALLERY_IN_REAL_NAME = 10008;
    public static final int TAKE_PHOTO_IN_REAL_NAME = 10009;

    public static final int SELECT_PDF = 10010;

    /**
     * The private constructor keeps the class static-only.
     */
    private SDKRoute() {
    }

    /**
     * Image-only multi-select capped at 99 items. The Glide engine uses HHConfig.glideContext when
     * it has been set, otherwise the activity's base context.
     */
    public static void pickers(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(99)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin(HHConfig.glideContext==null?activity.getBaseContext():HHConfig.glideContext))
                .forResult(SELECT_PHOTO);
    }

    /**
     * Uses the in-app PDFSearchActivity only below Android 11, and then only below Android 10 or
     * when legacy external storage is still in effect. For example, API 29 with legacy storage
     * goes to the in-app screen, while any API 30+ device goes to the system picker. Both paths
     * return under SELECT_PDF.
     */
    public static void selectPdf(Activity activity){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy())) {
            Intent intent = new Intent(activity.getBaseContext(), PDFSearchActivity.class);
            activity.startActivityForResult(intent, SELECT_PDF);
        } else {
            // Scoped storage: let the system document picker choose the PDF
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // CATEGORY_OPENABLE limits results to URIs that can be opened as a stream, since
            // scoped storage gives no file path.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
           activity.startActivityForResult(intent, SELECT_PDF);
        }
    }

    /**
     * Same as the 99-item image picker, but the caller sets the selection cap.
     */
    public static void pickers(Activity activity, int maxSize) {
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSize)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin(HHConfig.glideContext==null?activity.getBaseContext():HHConfig.glideContext))
                .forResult(SELECT_PHOTO);
    }
    /**
     * Video-only picker; it still reports under SELECT_PHOTO, so the result handler must know
     * which picker it started.
     */
    public static void pickerVideos(Activity activity, int maxSize) {
        Matisse.from(activity)
                .choose(MimeType.ofVideo(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSize)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin(HHConfig.glideContext==null?activity.getBaseContext():HHConfig.glideContext))
                .forResult(SELECT_PHOTO);
    }


    /**
     * Offers all media types with a fixed cap of 99, reporting under SELECT_PHOTO.
     */
    public static void pickImgAndVideo(Activity activity) {
        Matisse.from(activity)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(99)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin(HHConfig.glideContext==null?activity.getBaseContext():HHConfig.glideContext))
                .forResult(SELECT_PHOTO);
    }

    /**
     * All-media picker with a cap chosen by the caller.
     */
    public static void pickImgAndVideo(Activity activity,int maxSize) {
        Matisse.from(activity)
                .choose(MimeType.ofAll(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(maxSize)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(new PhotoGliderEngin(HHConfig.glideContext==null?activity.getBaseContext():HHConfig.glideContext))
                .forResult(SELECT_PHOTO);
    }

    /**
     * Single image through the system gallery, reported under SELECT_PHOTO_FROM_GALLERY rather
     * than SELECT_PHOTO.
     */
    public static void pickersFromGallery(Activity activity) {
        fromGallery(activity, SELECT_PHOTO_FROM_GALLERY);
    }

    /**
     * Any exception from starting the intent, such as no app handling ACTION_PICK, is only logged.
     * The caller then gets no result callback.
     */
    public static void fromGallery(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.e("pickers error:" + e.getMessage());
        }
    }

    /**
     * Starts the camera and returns the path where the photo will be written, or "" on failure;
     * the caller must store the path to read the image in onActivityResult. The output target
     * depends on the API level: a MediaStore row on 33+, a FileProvider content URI on 24–32, and
     * a plain file URI below 24, where file URIs could still be shared with other apps.
     */
    public static String doTakePhoto(Activity activity, int requestCode) {
        try {
            String action = MediaStore.ACTION_IMAGE_CAPTURE;
            Intent intent = new Intent(action);
            // On API 33+ this generated path is replaced by the real path of the inserted
            // MediaStore row.
            String photoPath = HHImageUtils.createImagePath(activity);
            if(Build.VERSION.SDK_INT >= 33) {
                // 用于Android13以上，调用MediaStore.ACTION_IMAGE_CAPTURE
                ContentValues values = new ContentValues();
                // Metadata stored on the empty MediaStore row that the camera fills.
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
                // 插入一条空内容，返回内容的uri
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI, values);
                // 将此uri作为EXTRA_OUTPUT
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // 再通过uri转换出照片真实文件路径
                photoPath = HHUriUtils.getInstance().getRealPath(activity, uri);
            } else if (Build.VERSION.SDK_INT >= 24) {
                // The authority must match the FileProvider declared in the manifest, which is the
                // package name plus ".hhsdk.fileprovider"; a mismatch throws and sends the method
                // to its "" return.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, HHFileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".hhsdk.fileprovider",
                        new File(photoPath)));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));
            }
            // The activity is started before the path is returned, so a launch failure leads to ""
            // instead of a path to a file that is never written.
            activity.startActivityForResult(intent, requestCode);
            return photoPath;
        } catch (Exception e) {
            Logger.e("");
        }
        // Reached only when something in the try block threw; callers should treat an empty string
        // as "no capture started".
        return "";
    }
    /**
     * Video counterpart of doTakePhoto, with no MediaStore branch. On 24+ it always writes through
     * the FileProvider into the temp directory path, and returns that path or "" on failure.
     */
    public static String doTakeVideo(Activity activity, int requestCode) {
        try {
            String action = MediaStore.ACTION_VIDEO_CAPTURE;
            Intent intent = new Intent(action);
            String videoPath = createVideoPath(activity);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, HHFileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".hhsdk.fileprovider",
                        new File(videoPath)));
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(videoPath)));
            }
            activity.startActivityForResult(intent, requestCode);
            return videoPath;
        } catch (Exception e) {
            Logger.e("");
        }
        return "";
    }
    /**
     * Names the file after the current millisecond, as in "<millis>.mp4" inside HHDirUtils' temp
     * directory, so two calls within the same millisecond get the same path.
     */
    public static String createVideoPath(Context context) {
        return HHDirUtils.getTempPath(context, System.currentTimeMillis() + ".mp4");
    }

    public static String onTakePhoto(Activity activity) {
        return doTakePhoto(activity, TAKE_PHOTO);
    }

    public static String onTakeVideo(Activity activity) {
        // Uses TAKE_PHOTO as well, so photo and video captures started this way share one request
        // code.
        return doTakeVideo(activity, TAKE_PHOTO);
    }

    /**
     * The one place that sets which activity counts as the SDK home screen; backMessage and home
     * both launch it.
     */
    public static Class<?> getHomeClass() {
        return HomeActWeb.class;
    }

    public static void backMessage(Context context) {
        Intent intent = new Intent(context, SDKRoute.getHomeClass());
        // setFlags replaces any existing flags and then SINGLE_TOP is added. If the home activity
        // is already in the task, the activities above it are finished and the existing instance
        // gets the intent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void browser(Context context, String url) {
        browser(context, null, url, false);
    }

    public static void browserPdf(Context context, String url) {
        // The title is a single space, which passes the non-empty check in browser, so a blank
        // title extra is sent. The given URL is appended to the viewer's file parameter without
        // encoding.
        browser(context, " ", "https://hmp.hh-medic.com/physical/lib/pdfJS/web/viewer.html?file=" + url);
    }

    public static void browser(Context context, String url, boolean hideTitle) {
        browser(context, null, url, hideTitle);
    }
    public static void browser(Context context, String title, String url) {
        browser(context, title, url, false);
    }
    /**
     * URL and title extras are set only when non-empty, while IS_IGNORE is always set so the
     * receiving screen always gets the hide-title flag. Launch exceptions are logged and not
     * rethrown.
     */
    public static void browser(Context context, String title, String url, boolean hideTitle) {
        try {
            Intent intent = new Intent(context, HHBrowserAct.class);
            if (!TextUtils.isEmpty(url))
                intent.putExtra(Key.URL, url);
            if (!TextUtils.isEmpty(title))
                intent.putExtra(Key.TITLE, title);
            intent.putExtra(Key.IS_IGNORE, hideTitle);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("HH", e.getLocalizedMessage());
        }
    }
    /**
     * The userToken query parameter comes from the cached login token, and the userToken argument
     * goes in as realUserToken. Every value goes through encodeQuery, so null becomes empty and,
     * for example, scene "a b" becomes "a+b". jumpUrl and orderId are added only when non-empty.
     */
    public static String buildRealNameUrl(Context context,
                                           String userToken,
                                           String scene,
                                           String jumpUrl,
                                           String orderId) {
        String host = BaseConfig.isTest ? "https://mhealth-test.hh-medic.com" :
                "https://mhealth.hh-medic.com";
        StringBuilder url = new StringBuilder(host)
                .append("/familymhealthh5/real-auth/home.html")
                .append("?userToken=").append(encodeQuery(Caches.getUserToken(context)))
                .append("&realUserToken=").append(encodeQuery(userToken))
                .append("&scene=").append(encodeQuery(scene))
                .append("&sdkProductId=").append(encodeQuery(BaseConfig.getPid()))
                .append("&is_sdk=").append(1);
        if (!TextUtils.isEmpty(jumpUrl)) {
            url.append("&jumpUrl=").append(encodeQuery(jumpUrl));
        }
        if (!TextUtils.isEmpty(orderId)) {
            url.append("&orderId=").append(encodeQuery(orderId));
        }
        return url.toString();
    }

    public static String buildGroupInsuranceAuthUrl(Context context,
                                                    String userToken,
                                                    String accessToken,
                                                    String orderId,
                                                    String drugOrderId) {
        String host = BaseConfig.isTest ? "https://mhealth-test.hh-medic.com" :
                "https://mhealth.hh-medic.com";
        StringBuilder url = new StringBuilder(host)
                .append("/familymhealthh5/drug/group-insurance-auth.html")
                .append("?userToken=").append(encodeQuery(Caches.getUserToken(context)))
                .append("&realUserToken=").append(encodeQuery(userToken))
                .append("&sdkProductId=").append(encodeQuery(BaseConfig.getPid()))
                .append("&accessToken=").append(encodeQuery(accessToken))
                .append("&showSign=").append(1)
                .append("&inSdk=").append(1)
                .append("&jumpUrl=").append(encodeQuery("back://goHome"));
        if (!TextUtils.isEmpty(orderId)) {
            url.append("&orderId=").append(encodeQuery(orderId));
        }
        if (!TextUtils.isEmpty(drugOrderId)) {
            url.append("&drugOrderId=").append(encodeQuery(drugOrderId));
        }
        return url.toString();
    }

    public static void goRealName(Context context,
                                  String userToken,
                                  RealName.SCENE scene,
                                  String jumpUrl) {
        // scene is dereferenced for its value, so it must be non-null. The real-name page is
        // opened with no order id.
        browser(context, buildRealNameUrl(context, userToken, scene.value, jumpUrl, null));
    }

    public static void editMember(Context context, HHUserPro pro) {
        // The last argument is 1 when the share helper reports a share config and 0 otherwise.
        // editMemberAndNotCall builds exactly the same URL.
        browser(context, OrderUrls.getMemberEditUrl(context, pro.userToken, HHWXShare.getInstance(context).hasShareConfig() ? 1 : 0));
    }

    public static void editMemberAndNotCall(Context context, HHUserPro pro) {
        browser(context, OrderUrls.getMemberEditUrl(context, pro.userToken, HHWXShare.getInstance(context).hasShareConfig() ? 1 : 0));
    }

    public static void addMember(Context context) {
        // Passes a null user token where the edit methods pass the member's token.
        browser(context, OrderUrls.getMemberEditUrl(context, null, HHWXShare.getInstance(context).hasShareConfig() ? 1 : 0));
    }

    public static void home(Context context, HHCall.OnCallNext next) {
        try {
            // The callback is registered with CallNotify before the home activity starts, so it is
            // already in place when that screen runs.
            CallNotify.addNext(next);
            Intent intent = new Intent(context, SDKRoute.getHomeClass());
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static void setting(Context context) {
        try {
            Intent intent = new Intent(context, SettingAct.class);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.e("setting error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Unlike setting, this method does not catch launch exceptions, so they reach the caller.
     */
    public static void activate(Context context) {
        Intent intent = new Intent(context, ActivateAct.class);
        context.startActivity(intent);
    }

    public static void zyInBack(Context context) {
        ZYInBackAct.start(context);
    }

    /**
     * Intent extra names shared by the senders here and the activities that read them; changing a
     * value breaks the reading side.
     */
    public static final class Key {
        public static final String URL = "URL";
        public static final String TITLE = "HH.TITLE";
        public static final String IS_IGNORE = "HH.PARAM.IGNORE";
        public static final String USER = "HH.USER";
        public static final String ID = "id";
        public static final String NO_CALL = "hh.edit.no.call";
        public static final String NEXT_CALL_SERVICE_TYPE = "next.call.service.type";
        public static final String NEXT_CALL_USER = "next.call.user";
        public static final String FACE_VERIFY_FLAG = "hh.call.face.verify";
    }

    /**
     * 专家详情
     */
    public static String getExpertDetailUrl(String expertId) {
        // Uses NetEnvironmental.isTest rather than BaseConfig.isTest to choose the host, and
        // appends expertId without encoding.
        return NetEnvironmental.isTest()?
                "https://test.hh-medic.com/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=" + expertId:
                "https://sec.hh-medic.com/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=" + expertId;
    }

    /**
     * 视频寄送地址 选择
     */
    public static String getVideoAddressSelectUrl(Context context,String orderId,String accessToken,Long addressId){
        // Null token, access token or order id become empty parameters, and values are appended
        // without encoding. addressId is added only when non-null, so "&addressId=null" never
        // appears.
        String url=NetEnvironmental.isTest()?
                "https://mhealth-test.hh-medic.com/familymhealthh5/drug/address-list.html":
                "https://mhealth.hh-medic.com/familymhealthh5/drug/address-list.html";
        String userToken = Caches.getUserToken(context);
        String pid = String.valueOf(HHConfig.getPid());
        StringBuilder builder = new StringBuilder(url);
        builder.append("?userToken=").append(userToken == null ? "" : userToken)
                .append("&sdkProductId=").append(pid)
                .append("&accessToken=").append(accessToken == null ? "" : accessToken)
                .append("&callOrderId=").append(orderId == null ? "" : orderId)
                .append("&comeFrom=").append("video");

        if(addressId!=null){
            builder.append("&addressId=").append(addressId);
        }

        return builder.toString();
    }

    /**
     * Form-encodes as UTF-8 with spaces as "+" and "/" as "%2F". Null gives "", and if encoding
     * throws, the raw value is returned unchanged.
     */
    private static String encodeQuery(String value) {
        if (value == null) return "";
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception ignored) {
            return value;
        }
    }
}
