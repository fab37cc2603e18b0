/*
 * Hosts the data-bound recording layout and keeps its state and mic images in step with the view
 * model's icon fields through property-change callbacks.
 */
package com.galmenix.app.patient.module.chat.chatkit.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpAudioRecordLayoutBinding;

class RecordView extends FrameLayout {
    private HpAudioRecordLayoutBinding mBinding;

    public RecordView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // this view's child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.hp_audio_record_layout, this, false);
        addView(mBinding.getRoot());
    }

    void bindData(RecordViewModel viewModel) {
        // The icons are pushed to the ImageViews from these callbacks, so each change of mIcon or
        // mMicIcon updates the image directly.
        viewModel.mIcon.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.state.setImageResource(viewModel.mIcon.get());
            }
        });
        viewModel.mMicIcon.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.mic.setImageResource(viewModel.mMicIcon.get());
            }
        });
        mBinding.setViewModel(viewModel);
        // The state icon is set once here because the callback fires only on later changes; the
        // mic image gets no such first call and is set on the first updateMic.
        mBinding.state.setImageResource(viewModel.mIcon.get());
    }
}
