/*
 * Drives media capture and upload for the record sections loaded by ComponentConfig. A RecordEvent
 * selects the current section by id and may open a camera or gallery sheet. Picked or captured
 * paths have their videos split off and their images compressed, and the results are queued with
 * HHUploader and added to the current section. Upload results from HHUploader go to the sections,
 * and the RecordUploadCallback fires once media exists and nothing is still uploading. The owner
 * must call addEvent/releaseEvent for the event bus, and release() to remove the upload listener
 * added in the constructor.
 */
package com.galmenix.app.patient.medicRecords.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.medicRecord.HHImageCompress;
import com.galmenix.android.sdk.module.permission.PermissionUtils;
import com.galmenix.android.sdk.module.uploader.HHUploadListener;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AndroidQImagePath;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.common.Handlers;
import com.galmenix.app.patient.common.utils.HHUploadFileName;
import com.galmenix.app.patient.medicRecords.PhotoPicker;
import com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel;
import com.galmenix.app.patient.module.family.widget.PermissionPresent;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.app.patient.uikit.widget.qmExtension.BottomListBuilder;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordHelper extends HPViewModel implements HHUploadListener {

    /**
     * Filled lazily by getMRecords(). onFail, updatePhoto, uploading() and havePhotos() loop over
     * it directly, so getMRecords() must run before any of them.
     */
    private List<MRecordInfo> mData;
    private RecordUploadCallback mCallback;

    /**
     * Output path of the last camera launch, which onPhotos reads when a TAKE_PHOTO result
     * arrives.
     */
    private String mTakePath;

    /**
     * Binds the shared uploader to this activity and registers this helper as its listener;
     * release() removes the listener.
     */
    public RecordHelper(AppCompatActivity activity) {
        super(activity);
        mActivity = activity;
        mHandler = Handlers.newHandler(mActivity);
        HHUploader.getUploader().bindContext(mActivity);
        HHUploader.getUploader().addListener(this);
    }

    public void setCallback(RecordUploadCallback mCallback) {
        this.mCallback = mCallback;
    }

    public List<MRecordInfo> getMRecords() {
        if (mData == null) {
            mData = ComponentConfig.loadConfig(mContext);
        }
        return mData;
    }

    /**
     * Paths that do not exist are ignored. The upload uses the path returned by
     * HHUploadFileName.ensureAsciiUploadPath, while the original file name becomes the shown
     * title. An empty result shows the upload-failure tip and stops.
     */
    public void setPdfPath(String pdfPath) {
        File pdf = new File(pdfPath);
        if (!pdf.exists()) {
            return;
        }
        String title = pdf.getName();
        String realPdfPath = HHUploadFileName.ensureAsciiUploadPath(mContext, pdfPath);
        if (TextUtils.isEmpty(realPdfPath)) {
            errorTips(mActivity.getString(R.string.hp_photo_upload_fail));
            return;
        }
        // The PDF always goes to the first section, whatever mCurrentId is, so at least one
        // section must exist. It is added before the upload is queued, so the section already
        // holds it when the uploader reports back.
        getMRecords().get(0).addPdfPath(realPdfPath, title);
        List<String> list = Lists.newArrayList(realPdfPath);
        HHUploader.getUploader().upload(list);
    }

    public interface OnPhotoWays {
        void onStart();
    }

    private OnPhotoWays mOnWays;
    public void setOnWays(OnPhotoWays ways) {
        mOnWays = ways;
    }

    /**
     * Handles the result for the gallery or the camera; non-OK results and other request codes are
     * ignored. Videos are split off, so only images go through compression, while videos go
     * straight to the compress listener's success path. For example, the gallery result [p1, v1]
     * compresses p1 and passes v1 on at once.
     */
    public void onPhotos(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            List<String> list = null;
            switch (requestCode) {
                case SDKRoute.SELECT_PHOTO:
                    list = AndroidQImagePath.Companion.photoPaths(mActivity.getApplicationContext(), data);
                    break;
                case HPRoute.TAKE_PHOTO:
                    // A camera result uses the saved output path; with no saved path, nothing is
                    // processed.
                    if(!TextUtils.isEmpty(mTakePath)) {
                        list = Lists.newArrayList(mTakePath);
                    }
                    break;
            }
            if(list != null) {
                Logger.e("do compress images");
                //先将视频过滤出来，不压缩剪辑
                List<String> removes = new ArrayList<>();
                for (String item : list) {
                    if(HHFileUtils.isVideo(item))
                        removes.add(item);
                }
                for (String item : removes) {
                    list.remove(item);
                }
                if(list.size() > 0)
                    getImageCompress().compress(list, mCompressListener);
                if(removes.size() > 0)
                    mCompressListener.onSuccess(removes);
            }
        }
    }

    /**
     * 图片压缩完成之后回调，上传图片
     */
    private void bindImagePaths(List<String> paths) {
        // Queues the paths for upload, then adds them to the section chosen by mCurrentId. If no
        // section matches, nothing is uploaded or added.
        MRecordInfo info = getClickInfo();
        if (info != null) {
            HHUploader.getUploader().upload(paths);
            info.addPhotos(paths);
        }
    }

    /**
     * Used both for compressed images and for the video shortcut. On error it only shows a tip,
     * and nothing is added or uploaded.
     */
    private final HHImageCompress.HHImageCompressListener mCompressListener = new HHImageCompress.HHImageCompressListener() {
        @Override
        public void onSuccess(List<String> paths) {
            bindImagePaths(paths);
        }

        @Override
        public void onError(String msg) {
            errorTips(msg);
        }
    };

    private final AppCompatActivity mActivity;
    /**
     * Id of the section the user last acted on. Events and getDefaultThumbVM() set it, and it
     * decides where new media and deletions go.
     */
    private int mCurrentId;
    private final Handler mHandler;
    private HHImageCompress mCompress;

    /**
     * The compressor is created on first use and reused after that.
     */
    private HHImageCompress getImageCompress() {
        if (mCompress == null) {
            mCompress = new HHImageCompress(mContext);
        }
        return mCompress;
    }


    /**
     * Linear search for the section whose id equals mCurrentId. Returns null before the sections
     * are loaded or when no id matches.
     */
    private MRecordInfo getClickInfo() {
        if (mData == null) return null;
        for (MRecordInfo info : mData) {
            if(info.sameId(mCurrentId)) return info;
        }
        return null;
    }

    public void takePhoto() {
        // With a limit of one pick, a new pick is refused when any section already has media, not
        // only the current one.
        if(mMaxSelect == 1 && mData != null && havePhotos()) {
            errorTips(R.string.hh_buy_drug_confirm_photo_max_tips);
            return;
        }
        doTakeSheet();
    }

    /**
     * Shows a bottom sheet built from the hp_select_photo array. Position 0 opens the camera and
     * position 1 opens the image-and-video picker; each first asks for any missing permission
     * through PermissionPresent and AndPermission.
     */
    private void doTakeSheet() {
        String[] titles = mContext.getResources().getStringArray(R.array.hp_select_photo);
        BottomListBuilder builder = new BottomListBuilder(mContext);
        for (String title : titles) {
            builder.addItem(title);
        }
        builder.setTitle(R.string.hp_select_photo_title);
        builder.setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            dialog.dismiss();
            switch (position) {
                case 0:
                    if (PermissionUtils.haveCamera(mActivity)) {
                        // The returned path is kept so that onPhotos can find the photo after the
                        // camera returns.
                        mTakePath = HPRoute.onTakePhoto(mActivity);
                    } else {
                        PermissionPresent.Companion.show(mActivity, true, false
                                , false, false, () -> AndPermission
                                        .with(mActivity)
                                        .runtime()
                                        .permission("android.permission.CAMERA")
                                        .onGranted(list -> {
                                            mTakePath = HPRoute.onTakePhoto(mActivity);
                                        })
                                        .onDenied(list -> {
                                            errorTips(mActivity.getString(R.string.hh_permission_camera));
                                        })
                                        .start());
                    }
                    break;
                case 1:
                    if (PermissionUtils.haveReadSdcard(mActivity) && PermissionUtils.haveWriteSdCard(mActivity)) {
                        PhotoPicker.pickImgAndVideo(mActivity, mMaxSelect);
                    } else {
                        PermissionPresent.Companion.show(mActivity, false, false
                                , false, true, () -> AndPermission
                                        .with(mActivity)
                                        .runtime()
                                        .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                        .onGranted(list -> {
                                            PhotoPicker.pickImgAndVideo(mActivity, mMaxSelect);
                                        })
                                        .onDenied(list -> errorTips(mActivity.getString(R.string.hh_permission_gallery)))
                                        .start());
                    }
                    break;
            }
            // Runs on every item click, even while a permission prompt is still pending or when
            // the position matches no case.
            if(mOnWays != null) mOnWays.onStart();
        }).build().show();
    }

    /**
     * Limit passed to the picker, defaulting to 9. A value of 1 also turns on the check in
     * takePhoto().
     */
    private int mMaxSelect = 9;
    public void setMaxSelect(int max) {
        mMaxSelect = max;
    }

    /**
     * Must be paired with releaseEvent(). EventBus throws if the same subscriber is registered
     * twice.
     */
    public void addEvent() {
        EventBus.getDefault().register(this);
    }

    public void releaseEvent() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. photo selects a section and opens the source sheet, and list only
     * selects it. del removes paths from the section already selected, so it depends on an earlier
     * photo or list event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordEvent event) {
        switch (event.mType) {
            case photo:
                mCurrentId = event.getId();
                takePhoto();
                break;
            case list:
                mCurrentId = event.getId();
                break;
            case del:
                delImageModel(event.mDel);
                break;
        }
    }

    private void delImageModel(List<String> deleteList) {
        // Deletion is posted to mHandler, so it runs on a later pass of that handler and not
        // inside this event call.
        mHandler.post(() -> doDelImageAction(deleteList));
    }

    private void doDelImageAction(List<String> deleteList) {
        MRecordInfo info = getClickInfo();
        if (info != null) {
            info.delImages(deleteList);
        }
    }


    @Override
    public void onProgress(int precent, String filePath) {
        // ignore progress
    }

    @Override
    public void onSuccess(HHUploadResponse response) {
        Logger.e("upload success ----" + response.filePath);
        updatePhoto(response);
    }

    @Override
    public void onFail(String filePath, String error) {
        Logger.e("upload error ----" + filePath);
        // After the failure tip, the error goes to sections in order until one view model accepts
        // it.
        errorTips(mActivity.getString(R.string.hp_photo_upload_fail));
        for (MRecordInfo info : mData) {
            if(info.setError(error)) break;
        }
    }

    public void release() {
        HHUploader.getUploader().removeListener(this);
    }

    /**
     * Every section gets the response with no early stop, and then completion is checked.
     */
    private void updatePhoto(HHUploadResponse response) {
        for (MRecordInfo info : mData) {
            info.updateUpload(response);
        }
        checkIsSuccess();
    }

    /**
     * Complete means at least one section has media and none is still uploading. This check runs
     * only after a successful upload, not after failures or deletions.
     */
    private void checkIsSuccess() {
        if (havePhotos() && !uploading()) {
            if (mCallback != null) mCallback.onComplete();
        }
    }

    /**
     * Check before submitting. With no text input and no media, it shows one of two empty-data
     * tips chosen by needMedicalInfo and returns false. An upload in progress also returns false,
     * so textInput=true while a photo is uploading still fails.
     */
    public boolean dataComplete(boolean textInput, boolean needMedicalInfo) {
        // 无选项并且无上传图片，弹出提示
        if (!textInput && !havePhotos()) {
            int strId = needMedicalInfo ? R.string.hp_health_data_empty : R.string.hp_health_data_empty_only_img;
            errorTips(mActivity.getString(strId));
            return false;
        }
        if(uploading()) {
            errorTips(mActivity.getString(R.string.hp_photo_uploading));
            return false;
        }
        return true;
    }

    /**
     * uploading() and havePhotos() stop at the first section that matches and require the sections
     * to be loaded.
     */
    public boolean uploading() {
        for (MRecordInfo info : mData) {
            if(info.haveUploading()) return true;
        }
        return false;
    }

    public boolean havePhotos() {
        for (MRecordInfo info : mData) {
            if(info.haveImages()) return true;
        }
        return false;
    }

    /**
     * Makes the first section current, so media added before any event goes there, and returns its
     * thumbnail view model.
     */
    public ThumbnailViewModel getDefaultThumbVM() {
        mCurrentId = getMRecords().get(0).getId();
        return getMRecords().get(0).getPhotoViewModel().getThumbnailVM();
    }

    public String getTakePath() {
        return mTakePath;
    }

    /**
     * Replaces the camera output path that onPhotos reads for TAKE_PHOTO results.
     */
    public void resumePath(String path) {
        mTakePath = path;
    }
}
