/*
 * Shows one cover image for a ThumbnailViewModel's image list. bind hands the model to the
 * inflated layout and listens to the model's content list. Each insert, move or remove runs
 * update() on the model and then loads the newest item's small image into the cover. The view
 * keeps the last bound model and its callback so that a later bind can detach the old listener
 * first. Clicks on the cover go to a listener set from outside through setOnClick.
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
import com.galmenix.app.patient.databinding.HpAvChatPhotosViewBinding;

public class AVPhotosView extends FrameLayout {

    private HpAvChatPhotosViewBinding mBinding;
    private ThumbnailViewModel mViewModel;
    /**
     * The listener registered on mViewModel.mContent; it is kept so the next bind can remove it.
     */
    private ObservableList.OnListChangedCallback<ObservableList<HHCaseImageModel>> mCallback;

    public AVPhotosView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is inflated against this view for its layout params but not attached, so it
        // is added once by hand; calling initView again would add a second root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.hp_av_chat_photos_view, this, false);
        View view = mBinding.getRoot();
        addView(view);
    }

    /**
     * Binding draws the current content; the cover then reloads on each insert, move or
     * remove.
     */
    public void bind(ThumbnailViewModel viewModel){
        mBinding.setViewModel(viewModel);
        // The callback of the previously bound model is removed before a new one is registered.
        // onChanged and onItemRangeChanged do nothing.
        if (mViewModel != null) mViewModel.mContent.removeOnListChangedCallback(mCallback);
        mViewModel = viewModel;
        // The callback captures the viewModel parameter, so each callback only ever refreshes from
        // the model it was created for.
        mCallback = new ObservableList.OnListChangedCallback<ObservableList<HHCaseImageModel>>() {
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
        viewModel.mContent.addOnListChangedCallback(mCallback);
        // Callbacks fire only on later changes, so this first refresh fills the count fields and
        // the cover for content already in the list.
        updateView(viewModel);
    }

    private void updateView(ThumbnailViewModel model){
        model.update();
        loadImage(model);
    }


    private void loadImage(ThumbnailViewModel model) {
        // An empty list is skipped because getImageUrl(top) reads index size - 1, which would be
        // -1 and throw.
        if (!model.haveImages()) return;
        // The top position is the last list element, e.g. with 3 items the cover shows the item at
        // index 2.
        HHImageLoader.INSTANCE.commonLoad(model.getImageUrl(ThumbnailViewModel.ThumbnailPosition.top), mBinding.cover, R.drawable.hp_loading_icon_small);
    }

    public void setOnClick(OnClickListener listener){
        mBinding.cover.setOnClickListener(listener);
    }
}
