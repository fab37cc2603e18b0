/*
 * Renders a ThumbnailViewModel as a stack of up to three image slots, or a single PDF or video
 * icon. bind gives the model to the inflated layout and registers a listener on its content list;
 * inserts, moves and removes then run updateView. Unlike bind in AVPhotosView, bind here does not
 * refresh, so a caller must call updateView itself to show content already present. updateView
 * first runs the model's update(), which sets the haveCenter and haveBottom flags that getImageUrl
 * reads, and then loads the images.
 */
package com.galmenix.app.patient.medicRecords.widget.thumbnail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;

import com.galmenix.android.sdk.model.HHCaseImageModel;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.databinding.RecordsThumbnailViewBinding;

public class ThumbnailView extends FrameLayout {

    /**
     * Package-visible binding whose top, center and bottom image views receive the loaded images.
     */
    RecordsThumbnailViewBinding mBinding;

    private ThumbnailViewModel mBoundViewModel;
    private ObservableList.OnListChangedCallback<ObservableList<HHCaseImageModel>> mContentCallback;

    public ThumbnailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mBinding = DataBindingUtil.inflate(inflater, R.layout.records_thumbnail_view, this, false);
        View view = mBinding.getRoot();
        addView(view);
    }

    public void bind(ThumbnailViewModel viewModel){
        mBinding.setViewModel(viewModel);
        // Both fields must be set before removal; on the first bind neither is, and the old
        // listener is detached so a rebound view no longer reacts to its former model.
        if (mBoundViewModel != null && mContentCallback != null) {
            mBoundViewModel.mContent.removeOnListChangedCallback(mContentCallback);
        }
        mBoundViewModel = viewModel;
        // The callback captures the viewModel parameter, so it always refreshes from the model it
        // was registered on; onChanged and onItemRangeChanged do nothing.
        mContentCallback = new ObservableList.OnListChangedCallback<ObservableList<HHCaseImageModel>>() {
            @Override
            public void onChanged(ObservableList<HHCaseImageModel> sender) {

            }

            @Override
            public void onItemRangeChanged(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {
                updateView(viewModel);
            }

            @Override
            public void onItemRangeMoved(ObservableList<HHCaseImageModel> sender, int fromPosition, int toPosition, int itemCount) {
                updateView(viewModel);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<HHCaseImageModel> sender, int positionStart, int itemCount) {
                updateView(viewModel);
            }
        };
        viewModel.mContent.addOnListChangedCallback(mContentCallback);
    }

    /**
     * Must be called after bind for the first display; update() has to come before loadImage
     * because it sets the flags that decide which slots get a URL.
     */
    public void updateView(ThumbnailViewModel model){
        model.update();
        loadImage(model);
    }


    private void loadImage(ThumbnailViewModel model) {
        // An empty list is skipped because getImageUrl(top) would read index -1.
        if (!model.haveImages()) return;
        // The PDF check runs first, so if any item's URL matches both PDF and video, the PDF icon
        // is shown. Either icon branch sets only the top view and leaves center and bottom
        // untouched.
        if (model.isPdf()) {
            mBinding.top.setImageResource(R.drawable.hh_pdf_icon);
            return;
        }
        if (model.isVideo()) {
            mBinding.top.setImageResource(R.drawable.hh_sdk_upload_video);
            return;
        }
        // The newest item goes to top, the one before it to center, the one before that to bottom.
        // With 2 items: top gets index 1, center gets index 0, and bottom gets null because
        // haveBottom is false.
        HHImageLoader.INSTANCE.commonLoad(model.getImageUrl(ThumbnailViewModel.ThumbnailPosition.top), mBinding.top, R.drawable.hp_loading_icon_small);
        HHImageLoader.INSTANCE.commonLoad(model.getImageUrl(ThumbnailViewModel.ThumbnailPosition.center), mBinding.center, R.drawable.hp_loading_icon_small);
        HHImageLoader.INSTANCE.commonLoad(model.getImageUrl(ThumbnailViewModel.ThumbnailPosition.bottom), mBinding.bottom, R.drawable.hp_loading_icon_small);
    }
}
