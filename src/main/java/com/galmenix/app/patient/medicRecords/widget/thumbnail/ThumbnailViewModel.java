/*
 * Holds a list of case images and derives display state from it: a count string, a size string,
 * flags for whether a second and third slot exist, and an upload progress percentage. The derived
 * fields change only when update() runs, so callers edit mContent and then call update(); the
 * thumbnail views do this from their list callbacks. getImageUrl picks items from the end of the
 * list and relies on the flags from the last update(). A click first notifies an optional listener
 * and then, unless isFilterClick is set, forwards the whole list to the upload list screen through
 * HPRoute.
 */
package com.galmenix.app.patient.medicRecords.widget.thumbnail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.android.sdk.uikit.utils.HHFileUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;

import java.util.List;

public class ThumbnailViewModel extends BaseObservable {
    private final Context mContext;
    public final ObservableField<String> mCountStr = new ObservableField<>();
    public final ObservableArrayList<HHCaseImageModel> mContent = new ObservableArrayList<>();
    public final ObservableBoolean haveBottom = new ObservableBoolean();
    public final ObservableBoolean haveCenter = new ObservableBoolean();
    public final View.OnClickListener mClick = view -> clickImages();//点击事件;
    public final ObservableInt mProgress = new ObservableInt();
    public final ObservableBoolean mError = new ObservableBoolean();
    public final ObservableField<String> mSize = new ObservableField<>();
    private OnListClick mOnClickListener;
    /**
     * When true, a click only notifies mOnClickListener and skips the navigation in clickImages.
     */
    public boolean isFilterClick;
    public static final int MAX_PROGRESS = 100;

    /**
     * Items are copied into mContent, but the observable display fields stay unset until update()
     * is called.
     */
    public ThumbnailViewModel(Context context, List<HHCaseImageModel> data) {
        mContext = context;
        this.mContent.addAll(data);
    }

    /**
     * Any item whose URL contains the substring "pdf" anywhere counts, including in the path or
     * query; items with empty URLs are skipped, and an empty list gives false.
     */
    public boolean isPdf(){
        if (!mContent.isEmpty()) {
            for (HHCaseImageModel model : mContent) {
                if (TextUtils.isEmpty(model.imageurl)) continue;
                if (model.imageurl.contains("pdf")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as one non-empty URL passes HHFileUtils.isVideo; an empty list gives
     * false.
     */
    public boolean isVideo(){
        if (!mContent.isEmpty()) {
            for (HHCaseImageModel model : mContent) {
                if (TextUtils.isEmpty(model.imageurl)) continue;
                if (HHFileUtils.isVideo(model.imageurl)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addListener(OnListClick onClick) {
        mOnClickListener = onClick;
    }

    /**
     * The listener runs first whatever isFilterClick is, so a filtering caller still receives the
     * click.
     */
    private void clickImages() {
        if (null != mOnClickListener)
            mOnClickListener.onClick();
        if (isFilterClick) {
            return;
        }
        HPRoute.forwardUploadList(mContext, mContent, "");
    }

    /**
     * The flags follow the item count: 1 item sets both false, 2 items set only haveCenter, and 3
     * or more set both.
     */
    public void update() {
        mCountStr.set(mContext.getString(R.string.hp_record_count_str, String.valueOf(mContent.size())));
        mSize.set("" + mContent.size());
        haveBottom.set(mContent.size() >= 3);
        haveCenter.set(mContent.size() >= 2);
        checkUploadProgress();
    }

    public boolean haveImages() {
        return !mContent.isEmpty();
    }

    /**
     * Integer division truncates. With 2 of 3 items uploaded the progress is 2*100/3 = 66, so 100
     * is reached only when every item is uploaded. An empty list counts as complete.
     */
    private void checkUploadProgress() {
        if (mContent.isEmpty()) {
            mProgress.set(MAX_PROGRESS);
            return;
        }
        int suc = 0;
        for (HHCaseImageModel model : mContent) {
            if (model.haveUpload()) {
                suc++;
            }
        }
        mProgress.set(suc * MAX_PROGRESS / mContent.size());
        // mError is only cleared here, at full progress; nothing in this class sets it to true.
        if (mProgress.get() == MAX_PROGRESS) {
            mError.set(false);
        }
    }

    /**
     * Removes only the first item with a matching URL and returns at once, so the loop never goes
     * on after modifying the list. The removal notifies mContent's list callbacks.
     */
    public boolean delModel(String url) {
        for (HHCaseImageModel model : mContent) {
            if (TextUtils.equals(model.imageurl, url)) {
                mContent.remove(model);
                return true;
            }
        }
        return false;
    }

    enum ThumbnailPosition {top, center, bottom}

    /**
     * Precondition: the list is non-empty for top. With 3 items the index is 2, so top reads 2,
     * center reads 1 and bottom reads 0. Center and bottom return null when the matching flag from
     * the last update() is false.
     */
    String getImageUrl(ThumbnailPosition position) {
        int index = mContent.size() - 1;
        switch (position) {
            case top:
                return mContent.get(index).getSmallUrl();
            case center:
                return haveCenter.get() ? mContent.get(index - 1).getSmallUrl() : null;
            case bottom:
                return haveBottom.get() ? mContent.get(index - 2).getSmallUrl() : null;
        }
        return null;
    }

    /**
     * An item with an empty s3key counts as still uploading; an empty list gives false.
     */
    public boolean haveUploading() {
        for (HHCaseImageModel model : mContent) {
            if (TextUtils.isEmpty(model.s3key)) return true;
        }
        return false;
    }

    public interface OnListClick {
        void onClick();
    }
}
