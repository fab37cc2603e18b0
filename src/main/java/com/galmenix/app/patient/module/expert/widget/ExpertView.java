/*
 * Frame layout that renders one expert row from an ExpertInfo. It inflates a data-bound layout
 * once, and bindData fills the model, avatar and tag view in a set order. It has only the
 * AttributeSet constructor, so it is created from XML.
 */
package com.galmenix.app.patient.module.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.widget.tagView.TagView;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.databinding.HpExpertViewLayoutBinding;
import com.galmenix.app.patient.module.expert.viewModel.ExpertInfo;

public class ExpertView extends FrameLayout {
    HpExpertViewLayoutBinding mBinding;
    public ExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The view is inflated unattached and added explicitly, so DataBindingUtil.bind gets the
        // layout root.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.hp_expert_view_layout, this, false);
        addView(itemView);
        mBinding = DataBindingUtil.bind(itemView);
    }

    public void bindData(ExpertInfo item) {
        mBinding.setModel(item);
        HHImageLoader.INSTANCE.commonLoad(item.mPhoto, mBinding.avator, R.drawable.hp_default_expert_icon);
        // initTags must run before getmTagModels; the reverse order would leave the tag list
        // empty.
        item.initTags(getContext());
        TagView tagView = mBinding.tags;
        // maxNumber is set to 2 before the tags are added.
        tagView.maxNumber = 2;
        tagView.addTags(item.getmTagModels());
    }
}
