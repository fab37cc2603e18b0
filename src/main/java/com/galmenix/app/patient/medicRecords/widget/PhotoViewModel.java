/*
 * Holds the attachments of one record entry as three ThumbnailViewModel lists for photos, PDFs and
 * videos, with observable flags telling the layout which lists have items. Items are added through
 * the add methods, and upload results are later matched back by local path: updateUpload stores
 * the returned key and time, and setError flags the list that holds the path. Tapping the PDF list
 * opens or re-uploads the first PDF, while tapping the photo area posts a RecordEvent carrying
 * this entry's id on the default EventBus.
 */
package com.galmenix.app.patient.medicRecords.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.google.common.collect.Lists;
import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.module.uploader.HHUploadResponse;
import com.galmenix.android.sdk.module.uploader.HHUploader;
import com.galmenix.app.patient.common.pdf.PdfReadAct;
import com.galmenix.app.patient.medicRecords.viewModel.EventType;
import com.galmenix.app.patient.medicRecords.viewModel.RecordEvent;
import com.galmenix.app.patient.medicRecords.widget.thumbnail.ThumbnailViewModel;
import com.galmenix.app.patient.module.video.VideoPlayerAct;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoViewModel extends BaseObservable {

    public final ObservableBoolean havePhotos = new ObservableBoolean(false);
    public final ObservableBoolean havePdf = new ObservableBoolean(false);
    public final ObservableBoolean haveVideo = new ObservableBoolean(false);
    /**
     * Bound from the layout; it only posts the event and leaves the response to whichever
     * subscriber handles RecordEvent.
     */
    public final View.OnClickListener mPhotoClick = v -> onPhotoClick();
    private final ThumbnailViewModel mThumbnailVM;
    private final ThumbnailViewModel mPdfVM;
    private final ThumbnailViewModel mVideoVM;
    private final Context mContext;
    /**
     * Sent with each RecordEvent so a subscriber can tell which entry was tapped.
     */
    private final int id;

    public PhotoViewModel(Context context, int id) {
        this.id = id;
        mContext = context;
        mThumbnailVM = new ThumbnailViewModel(context, Lists.newArrayList());
        mPdfVM = new ThumbnailViewModel(context, Lists.newArrayList());
        // Only the PDF list gets isFilterClick and a click listener, which routes taps to
        // forReadPdf.
        mPdfVM.isFilterClick = true;
        mPdfVM.addListener(this::forReadPdf);
        mVideoVM = new ThumbnailViewModel(context, Lists.newArrayList());
    }

    private void forVideoPlay() {
        try {
            if (!mVideoVM.mContent.isEmpty()) {
                if (mVideoVM.mError.get()) {
                    //重新上传
                    mVideoVM.mError.set(true);
                    HHUploader.getUploader().addFilePath(mVideoVM.mContent.get(0).imageurl);
                    return;
                }
                VideoPlayerAct.Companion.playVideo(mContext, mVideoVM.mContent.get(0).imageurl);
            }
        } catch (Exception e) {
            Logger.e("pdf error");
        }
    }

    /**
     * Acts on the first PDF only. If its list is flagged as failed, the flag is cleared and the
     * local path is queued again with HHUploader instead of opening it; otherwise the PDF opens in
     * PdfReadAct. Any exception is only logged.
     */
    private void forReadPdf() {
        try {
            if (!mPdfVM.mContent.isEmpty()) {
                if (mPdfVM.mError.get()) {
                    //重新上传
                    mPdfVM.mError.set(false);
                    HHUploader.getUploader().addFilePath(mPdfVM.mContent.get(0).imageurl);
                    return;
                }
                PdfReadAct.Companion.read(mContext, mPdfVM.mContent.get(0).imageurl);
            }
        } catch (Exception e) {
            Logger.e("pdf error");
        }
    }

    private void onPhotoClick() {
        EventBus.getDefault().post(new RecordEvent(id, EventType.photo));
    }

    public ThumbnailViewModel getThumbnailVM() {
        return mThumbnailVM;
    }

    ThumbnailViewModel getPdfVM() {
        return mPdfVM;
    }

    ThumbnailViewModel getVideoVM() {
        return mVideoVM;
    }

    public void addPhotos(List<HHCaseImageModel> photos) {
        // Items are appended, not replaced, so adding the same list twice duplicates its items;
        // the flag is recomputed from haveImages after each add.
        mThumbnailVM.mContent.addAll(photos);
        havePhotos.set(mThumbnailVM.haveImages());
    }

    public void addPdf(List<HHCaseImageModel> pdf) {
        mPdfVM.mContent.addAll(pdf);
        havePdf.set(mPdfVM.haveImages());
    }

    public void addVideo(List<HHCaseImageModel> videos) {
        mVideoVM.mContent.addAll(videos);
        haveVideo.set(mVideoVM.haveImages());
    }

    /**
     * Searches photos, then PDFs, then videos for the first model whose imageurl equals the
     * response filePath. It copies fileUrl into s3key and time into ultimemin, refreshes that list
     * and returns true; it returns false when no list holds the path.
     */
    public boolean updateUpload(HHUploadResponse response) {
        for (HHCaseImageModel model : mThumbnailVM.mContent) {
            if (TextUtils.equals(model.imageurl, response.filePath)) {
                model.s3key = response.fileUrl;
                model.ultimemin = response.time;
                mThumbnailVM.update();
                return true;
            }
        }
        for (HHCaseImageModel model : mPdfVM.mContent) {
            if (TextUtils.equals(model.imageurl, response.filePath)) {
                model.s3key = response.fileUrl;
                model.ultimemin = response.time;
                mPdfVM.update();
                return true;
            }
        }

        for (HHCaseImageModel model : mVideoVM.mContent) {
            if (TextUtils.equals(model.imageurl, response.filePath)) {
                model.s3key = response.fileUrl;
                model.ultimemin = response.time;
                mVideoVM.update();
                return true;
            }
        }
        return false;
    }

    /**
     * Flags the whole list that holds the path, not the single model, using the same search order;
     * false means no list matched.
     */
    public boolean setError(String imageUrl) {
        for (HHCaseImageModel model : mThumbnailVM.mContent) {
            if (TextUtils.equals(model.imageurl, imageUrl)) {
                mThumbnailVM.mError.set(true);
                return true;
            }
        }
        for (HHCaseImageModel model : mPdfVM.mContent) {
            if (TextUtils.equals(model.imageurl, imageUrl)) {
                mPdfVM.mError.set(true);
                return true;
            }
        }
        for (HHCaseImageModel model : mVideoVM.mContent) {
            if (TextUtils.equals(model.imageurl, imageUrl)) {
                mVideoVM.mError.set(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Only the photo and video lists are searched and only their flags are recomputed; the result
     * is true if any URL was removed from either list.
     */
    public boolean removeImageModel(List<String> delete) {
        boolean remove = false;
        for (String url : delete) {
            if (mThumbnailVM.delModel(url)) remove = true;
            if (mVideoVM.delModel(url)) remove = true;
        }

        havePhotos.set(mThumbnailVM.haveImages());
        haveVideo.set(mVideoVM.haveImages());
        return remove;
    }

    /**
     * Returns the list that backs the thumbnails, so changes made through it show in the view, but
     * havePhotos is only recomputed on a later add or remove.
     */
    public List<HHCaseImageModel> getPhotos() {
        return mThumbnailVM.mContent;
    }

    public List<HHCaseImageModel> getPdf() {
        return mPdfVM.mContent;
    }

    public List<HHCaseImageModel> getVideo() {
        return mVideoVM.mContent;
    }

    public boolean haveUploading() {
        return mThumbnailVM.haveUploading() || mPdfVM.haveUploading() || mVideoVM.haveUploading();
    }
}
