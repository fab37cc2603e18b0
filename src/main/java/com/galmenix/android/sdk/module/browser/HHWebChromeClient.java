/*
 * Bridges a WebView's page events to the host activity: load progress and titles go to an optional
 * listener, and page file-chooser and geolocation requests are answered natively. A file request
 * stores the WebView's callback in mFileCallback, then routes on the first accepted MIME type, or
 * shows a three-item bottom sheet when no type is given. Each route checks runtime permissions
 * first; when one is missing, the pending callback is resolved with null and the permission is
 * requested instead. Geolocation is granted at once when the location permission is held;
 * otherwise the origin and callback are kept in fields while the permission is requested.
 */
package com.galmenix.android.sdk.module.browser;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.browser.Listener.HHWebChromeListener;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.uikit.widget.dialog.HHUIBottomSheet;
import com.orhanobut.logger.Logger;

public class HHWebChromeClient extends WebChromeClient {
    /**
     * Path returned by SDKRoute.onTakePhoto when the camera is launched, also handed to
     * listener.onPreTakePhoto.
     */
    private String mTakePath;
    /**
     * Origin and callback of a geolocation prompt, kept while the location permission request is
     * outstanding.
     */
    private String locationOrigin = "";
    private GeolocationPermissions.Callback locationCallback;
    /**
     * Callback of the most recent onShowFileChooser; each new request overwrites it, and the
     * cancel and permission-missing paths answer it with null.
     */
    private ValueCallback<Uri[]> mFileCallback;
    private Activity mActivity;
    private HHWebChromeListener listener;

    public HHWebChromeClient(Activity activity, HHWebChromeListener listener) {
        mActivity = activity;
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (listener != null)
            listener.onProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (listener != null)
            listener.receiveTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Stored before any branching so that every route, including cancel and permission denial,
        // can answer the same callback.
        mFileCallback = filePathCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserParams.getAcceptTypes() != null
                    && fileChooserParams.getAcceptTypes().length > 0) {
                selectByMIME(fileChooserParams.getAcceptTypes()[0]);
            } else {
                doSelectImageAlert();
            }
        } else {
            doSelectImageAlert();
        }
        // Returning true tells the WebView this client owns the request and its callback.
        return true;
    }

    /**
     * 获取定位视权限
     *
     * @param origin   访问的域名
     * @param callback 结果回调
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (null != mActivity) {
            if (PermissionUtils.haveLocation(mActivity.getBaseContext())) {
                // 已获得权限
                callback.invoke(origin, true, false);
            } else {
                // 没有权限，去获取
                locationOrigin = origin;
                locationCallback = callback;
                // The callback is not invoked on this path; it stays in locationCallback while the
                // permission request runs.
                PermissionUtils.askLocationPermissions(mActivity);
            }
        } else
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


    private void doSelectImageAlert() {
        // The string array must hold at least three entries, because msgs[0..2] become the camera,
        // picker and cancel items at positions 0, 1 and 2.
        String[] msgs = mActivity.getResources().getStringArray(R.array.hp_sdk_select_photo);
        HHUIBottomSheet alert = new HHUIBottomSheet
                .BottomListSheetBuilder(mActivity)
                .addItem(msgs[0])
                .addItem(msgs[1])
                .addItem(msgs[2])
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // The camera opens only once its permission is granted.
                            if (takePhotoPermissionCheck()) {
                                mTakePath = SDKRoute.onTakePhoto(mActivity);
                                if (listener != null) listener.onPreTakePhoto(mTakePath);
                            }
                            break;
                        case 1:
                            if (selectImgVideoPdfPermissionCheck())
                                SDKRoute.pickers(mActivity, 1);
                            break;
                        case 2:
                            // Position 2 is the cancel item; answering with null tells the WebView
                            // no file was chosen, so the page can ask again.
                            if (mFileCallback != null) mFileCallback.onReceiveValue(null);
                            break;
                    }
                }).build();
        alert.closeTouchOutside();
        // Cancel by back press and outside touch are both disabled, so the sheet closes only
        // through one of its three items.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * 按MIME类型选择图片、视频或pdf
     *
     * @param mime 接受的MIME类型
     */
    private void selectByMIME(String mime) {
        mime = mime.toLowerCase();
        if (mime.contains("image")) {
            if (selectImgVideoPdfPermissionCheck())
                SDKRoute.pickers(mActivity, 1);
        } else if (mime.contains("video")) {
            if (selectImgVideoPdfPermissionCheck())
                SDKRoute.pickerVideos(mActivity, 1);
        } else if (mime.contains("pdf")) {
            if (selectImgVideoPdfPermissionCheck())
                SDKRoute.selectPdf(mActivity);
        } else if (mime.contains("application/take-photo")) {
            if (takePhotoPermissionCheck()) {
                mTakePath = SDKRoute.onTakePhoto(mActivity);
                if (listener != null) listener.onPreTakePhoto(mTakePath);
            }
        } else doSelectImageAlert();
    }

    /**
     * 检查拍照权限
     * 没有则获取
     *
     * @return 是否有拍照权限
     */
    private boolean takePhotoPermissionCheck() {

        if (PermissionUtils.haveCamera(mActivity)) {
            return true;
        }
        try {
            // The page's request cannot be completed while permission is missing, so it is
            // answered with null first; exceptions from the callback are logged and swallowed so
            // the permission request below still runs.
            if (mFileCallback != null) mFileCallback.onReceiveValue(null);
        } catch (Exception e) {
            Log.i("hh-medic", "doSelectImageAlert Exception" + e.getMessage());
            Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
        }
        PermissionUtils.askCameraPermissionsWithTips(mActivity);
        return false;
    }

    /**
     * 检查读取图片视频pdf权限
     * 没有则获取
     *
     * @return 是否有读取权限
     */
    private boolean selectImgVideoPdfPermissionCheck() {

        // Both read and write storage permissions are required; holding only one takes the request
        // path below.
        if (PermissionUtils.haveReadSdcard(mActivity)
                && PermissionUtils.haveWriteSdCard(mActivity)) {
            // 权限都有才可
            return true;
        }
        try {
            if (mFileCallback != null) mFileCallback.onReceiveValue(null);
        } catch (Exception e) {
            Log.i("hh-medic", "doSelectImageAlert Exception" + e.getMessage());
            Logger.e("onActivityResult else error:" + e.getLocalizedMessage());
        }
        PermissionUtils.askPhotosPermissionsWithTips(mActivity);
        return false;
    }
}
