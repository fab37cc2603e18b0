/*
 * Frame layout that shows the expert detail card. It inflates its layout once at construction and
 * gets a data-binding object for it. Later, bind pushes an ExpertDetailViewModel into that binding
 * and loads the photo with Glide.
 */
package com.galmenix.app.patient.module.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpExpertDetailViewBinding;
import com.galmenix.app.patient.module.expert.viewModel.ExpertDetailViewModel;
import com.orhanobut.logger.Logger;

public class ExpertDetailView extends FrameLayout {
    private HpExpertDetailViewBinding mBinding;
    public ExpertDetailView(Context context) {
        super(context);
        initView();
    }

    public ExpertDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated with attachToRoot false and added explicitly, so the returned
        // view is the layout's root, which DataBindingUtil.bind needs.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.hp_expert_detail_view, this, false);
        addView(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public void bind(ExpertDetailViewModel vm) {
        // Any exception thrown while setting the model or starting the image load is logged, not
        // propagated to the caller.
        try {
            mBinding.setViewModel(vm);
            // The default expert icon is shown while the photo loads.
            Glide.with(getContext()).load(vm.mPhoto).apply(new RequestOptions().placeholder(R.drawable.hp_default_expert_icon)).into(mBinding.icon);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }
}
