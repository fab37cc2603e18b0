/*
 * Collects image and video paths from the camera or the gallery and passes them to one listener.
 * takePhoto and picker check the permissions they need, show a PermissionPresent explanation when
 * any are missing, and then request them at runtime before opening the camera or PhotoPicker. The
 * host activity must forward its results to onPhotos, which turns each result into paths, sends
 * images through HHImageCompress and passes videos straight to the listener. mTakePath carries the
 * camera output path from doTakePhoto to onPhotos, and setCachePath and getTakePath let the host
 * read it and restore it.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.medicRecord.HHImageCompress;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AndroidQImagePath;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.medicRecords.PhotoPicker;
import com.galmenix.app.patient.module.family.widget.OnPermissionListener;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoto extends HPViewModel {

    /**
     * Created lazily by getImageCompress the first time a result contains images.
     */
    private HHImageCompress mCompress;
    private final Activity mActivity;
    private OnSelectListener mListener;
    /**
     * Holds the output path from the camera launch until the TAKE_PHOTO result reads it; it is
     * cleared after any result that yields a path list.
     */
    private String mTakePath;

    /**
     * Handles compressed images here, and onPhotos also calls it with videos, so the listener gets
     * images and videos in separate calls. When no listener is set, results are dropped.
     */
    private final HHImageCompress.HHImageCompressListener mCompressListener = new HHImageCompress.HHImageCompressListener() {
        @Override
        public void onSuccess(List<String> strings) {
            if (mListener != null) mListener.onSelect(strings);
        }

        @Override
        public void onError(String com) {
            errorTips(com);
        }
    };

    public interface OnSelectListener {
        void onSelect(List<String> paths);
    }

    public SelectPhoto(Activity act) {
        super(act);
        mActivity = act;
    }

    public void setSelectListener(OnSelectListener l) {
        mListener = l;
    }

    /**
     * Opens the camera only when camera, read-storage and write-storage permissions are all held.
     * Otherwise the dialog flags only the missing groups, with storage flagged if either storage
     * permission is absent. After the user continues, all three permissions are requested.
     */
    public void takePhoto() {
        boolean haveCame = PermissionUtils.haveCamera(mActivity);
        boolean haveRead = PermissionUtils.haveReadSdcard(mActivity);
        boolean haveWrite = PermissionUtils.haveWriteSdCard(mActivity);
        boolean haveAll = haveCame && haveRead && haveWrite;
        if (haveAll) {
            doTakePhoto();
        } else {
            PermissionPresent.Companion.show(mActivity, !haveCame, false, false, !(haveRead && haveWrite), new OnPermissionListener() {
                @Override
                public void onNext() {
                    AndPermission.with(mActivity)
                            .runtime()
                            .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(permissions -> doTakePhoto())
                            .onDenied(permissions -> errorTips(mActivity.getString(R.string.hh_permission_camera)))
                            .start();
                }
            });
        }
    }

    /**
     * Even when both storage permissions are already held, this still runs the AndPermission
     * request before opening PhotoPicker. When either permission is missing, the dialog is shown
     * first with only the storage flag set.
     */
    public void picker() {
        boolean haveRead = PermissionUtils.haveReadSdcard(mActivity);
        boolean haveWrite = PermissionUtils.haveWriteSdCard(mActivity);
        if (haveRead && haveWrite) {
            AndPermission.with(mActivity)
                    .runtime()
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(permissions -> PhotoPicker.picker(mActivity))
                    .onDenied(permissions -> errorTips(mActivity.getString(R.string.hh_permission_gallery)))
                    .start();
        } else {
            PermissionPresent.Companion.show(mActivity, false, false, false, true, new OnPermissionListener() {
                @Override
                public void onNext() {
                    AndPermission.with(mActivity)
                            .runtime()
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(permissions -> PhotoPicker.picker(mActivity))
                            .onDenied(permissions -> errorTips(mActivity.getString(R.string.hh_permission_gallery)))
                            .start();
                }
            });
        }
    }

    /**
     * Only records where the camera will write the file; nothing reaches the listener until
     * onPhotos handles TAKE_PHOTO.
     */
    private void doTakePhoto() {
        mTakePath = HPRoute.onTakePhoto(mActivity);
    }

    public void onPhotos(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or an unknown request code, yields no paths and leaves mTakePath
        // unchanged.
        if (resultCode != Activity.RESULT_OK) return;
        List<String> paths = null;
        switch (requestCode) {
            case SDKRoute.SELECT_PHOTO:
                paths = AndroidQImagePath.Companion.photoPaths(mActivity.getApplicationContext(), data);
                break;
            // Handled as a gallery result through galleryPhotos, while SELECT_PHOTO uses
            // photoPaths.
            case 10007:
                paths = AndroidQImagePath.Companion.galleryPhotos(mActivity.getApplicationContext(), data);
                break;
            case HPRoute.TAKE_PHOTO:
                if (!TextUtils.isEmpty(mTakePath)) {
                    paths = Lists.newArrayList();
                    paths.add(mTakePath);
                }
                break;
        }
        if (paths != null) {
            // Videos are collected first and removed afterwards, because removing from paths while
            // iterating it would throw ConcurrentModificationException. For example, [a.jpg,
            // b.mp4], with b.mp4 reported as a video, compresses [a.jpg] and delivers [b.mp4]
            // directly.
            List<String> videos = new ArrayList<>();
            for (String path : paths) {
                if (HHFileUtils.isVideo(path)) {
                    videos.add(path);
                }
            }
            for (String s : videos) {
                paths.remove(s);
            }
            // An empty list triggers neither call, so the listener never receives an empty list.
            if (paths.size() > 0) getImageCompress().compress(paths, mCompressListener);
            if (videos.size() > 0) mCompressListener.onSuccess(videos);
            //cache的地址置空
            mTakePath = null;
        }
    }

    private HHImageCompress getImageCompress() {
        if (mCompress == null) {
            mCompress = new HHImageCompress(mContext);
        }
        return mCompress;
    }

    public void setCachePath(String path) {
        // A null or empty path is ignored, so restoring a missing value does not wipe a path
        // already held.
        if (!TextUtils.isEmpty(path)) {
            mTakePath = path;
        }
    }

    public String getTakePath() {
        return mTakePath;
    }
}
