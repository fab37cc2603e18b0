/*
 * Lets the user pick a photo from the camera or gallery, crops it to a square with UCrop, and
 * uploads a file path through an HHUploader. Tapping mClick runs iconClick, which checks the
 * camera and storage permissions, asking for them if needed, and then shows a sheet that launches
 * the camera or picker through HPRoute. The host activity must forward its activity results to
 * onResult: camera and gallery results start a crop, and the crop result returns the cropped
 * file's path. The caller then passes that path to upload, and the uploader's callbacks report to
 * the listener given there. mTakePath links the camera launch to its later result.
 */
package com.galmenix.app.patient.uikit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.utils.HHCacheFile;
import com.galmenix.app.patient.module.family.widget.OnPermissionListener;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.uikit.widget.qmExtension.BottomListBuilder;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewModel extends HPViewModel {
    protected Activity mActivity;
    private final HHUploader mUploader;
    private OnUploadListener mListener;

    /**
     * Click handler for binding a view to the photo flow; it only calls iconClick, which
     * subclasses may override.
     */
    public final View.OnClickListener mClick = v -> iconClick();

    public PhotoViewModel(Activity activity) {
        super(activity);
        mActivity = activity;
        mUploader = new HHUploader();
        mUploader.bindContext(activity);
        mUploader.setTimeOutTime(30000);
        // This listener is registered once, and it reports to whichever listener the most recent
        // upload call stored.
        mUploader.addListener(new HHUploadListener() {
            @Override
            public void onProgress(int progress, String url) {
            }

            @Override
            public void onSuccess(HHUploadResponse response) {
                // Hides the progress that upload showed, then passes the uploaded file's URL to
                // the caller.
                dismissProgrss();
                mListener.onSuccess(response.fileUrl);
            }

            @Override
            public void onFail(String code, String error) {
                tips();
                mListener.onFail();
            }
        });
    }

    /**
     * Failure path: hides progress and shows the failure text. Any exception from these UI calls
     * is only logged, so the failure callback after it still runs.
     */
    private void tips() {
        try {
            dismissProgrss();
            errorTips(mActivity.getString(R.string.hp_upload_fail_tips));
        } catch (Exception ex) {
            Logger.e(ex.toString());
        }
    }

    protected void iconClick() {
       boolean camera = PermissionUtils.haveCamera(mContext);
        boolean stroage = PermissionUtils.haveWriteSdCard(mContext);
        // Storage counts as granted only when both write and read access are held.
        stroage = stroage && PermissionUtils.haveReadSdcard(mContext);
        if (camera && stroage) {
            showSheet();
            return;
        }
        // The first flag is true when the camera is missing and the fourth when storage is
        // missing. The two middle flags are always false. The runtime request in onNext asks for
        // all three permissions; granted opens the sheet, denied shows the gallery permission tip.
        PermissionPresent.Companion.show(mContext, !camera, false, false, !stroage, new OnPermissionListener() {
            @Override
            public void onNext() {
                AndPermission.with(mContext).runtime().permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(data -> {
                            showSheet();
                        })
                        .onDenied(data ->
                                errorTips(R.string.hh_permission_gallery))
                        .start();
            }
        });
    }

    /**
     * Builds the sheet in the order of the resource array. Position 0 takes a photo, position 1
     * opens the picker, and any other position only closes the dialog.
     */
    private void showSheet() {
        String[] array = mContext.getResources().getStringArray(R.array.hp_select_photo);
        BottomListBuilder builder = new BottomListBuilder(mContext);
        for (String str : array) {
            builder.addItem(str);
        }
        builder.setTitle(R.string.hp_photo_alert_title);
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            if (position == 0) {
                // Keeps the camera output path so onResult can crop that file once the camera
                // activity returns.
                mTakePath = HPRoute.onTakePhoto(mActivity);
            } else if (position == 1) {
                HPRoute.onPicker(mActivity);
            }
        }).build()
                .show();
    }

    private String mTakePath;

    private String getmTakePath() {
        return mTakePath;
    }

    /**
     * Each call replaces the stored listener and shows progress. The file path is then queued, and
     * the result comes back through the constructor's callbacks.
     */
    public void upload(String fileUrl, OnUploadListener listener) {
        mListener = listener;
        showProgress();
        mUploader.addFilePath(fileUrl);
    }


    public void setNeedSign(boolean need){
        mUploader.setNeedSign(need);
    }

    private void crop(Activity activity, String path) {
        // An empty path starts no crop, so onResult returns null without further action.
        if (TextUtils.isEmpty(path)) return;
        Uri uri = Uri.fromFile(new File(path));
        crop(activity, uri);
    }

    private void crop(Activity activity, Uri uri) {
        // The output name is the cache directory string with the current millisecond time and
        // ".jpg" appended. For example, for a time of 12345 the name is path + "12345.jpg", which
        // keeps each crop's output distinct.
        String path = HHCacheFile.getCacheDir(activity, "header");
        String destinationFileName = path + System.currentTimeMillis() + ".jpg";
        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(ContextCompat.getColor(mContext, R.color.hp_blue));
        options.setToolbarColor(ContextCompat.getColor(mContext, R.color.hp_blue));
        // Forces a 1:1 ratio with output at most 600 by 600. The result comes back to onResult
        // under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(destinationFileName)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(600, 600)
                .withOptions(options);
        uCrop.start(activity);
    }

    /**
     * Returns a path only for a successful crop result. Successful camera and gallery results
     * start a crop and return null, and any result that is not RESULT_OK returns null.
     */
    public String onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == HPRoute.TAKE_PHOTO) {
                crop(mActivity, getmTakePath());
            } else if (requestCode == HPRoute.SELECT_PHOTO) {
                if (data == null) return null;
                Uri uri = data.getData();
                if (uri == null) return null;
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                    // copy the picked content into a local file before cropping
                    ArrayList<Uri> list=new ArrayList<>();
                    list.add(uri);
                    List<String> files = HHFileUtils.copyFiles(mActivity, list);
                    // If nothing was copied, no crop starts and null is returned.
                    if(files.size()>0){
                        Uri fileUri = Uri.fromFile(new File(files.get(0)));
                        crop(mActivity, fileUri);
                    }
                }else{
                    // Below Android 10 the picker's Uri goes to UCrop directly.
                    crop(mActivity, uri);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop reads the output Uri from the result intent; this is the destination file
                // chosen in crop.
                return UCrop.getOutput(data).getPath();
            }
        }
        return null;
    }

    /**
     * onSuccess receives the fileUrl from the uploader's response.
     */
    public interface OnUploadListener {
        void onSuccess(String url);

        void onFail();
    }
}
