/*
 * A FrameLayout that inflates records_photo_view with data binding. bind sets the layout's
 * PhotoViewModel, hands the photo, PDF and video ThumbnailViewModels to their thumbnail views, and
 * then calls updateView on the PDF view; a null model only clears the binding's view model.
 */
package com.galmenix.app.patient.medicRecords.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.RecordsPhotoViewBinding;

public class RecordPhotoView extends FrameLayout {

    RecordsPhotoViewBinding mBinding;

    public RecordPhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching so that addView below adds the root; passing this as the
        // parent still supplies layout params.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.records_photo_view, this, false);
        View view = mBinding.getRoot();
        addView(view);
    }

    public void bind(PhotoViewModel model) {
        mBinding.setViewModel(model);
        if (model != null) {
            mBinding.thumbnail.bind(model.getThumbnailVM());
            mBinding.pdfThumbnail.bind(model.getPdfVM());
            mBinding.videoThumbnail.bind(model.getVideoVM());
            mBinding.pdfThumbnail.updateView(model.getPdfVM());
        }
    }
}
