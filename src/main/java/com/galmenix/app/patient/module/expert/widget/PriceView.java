/*
 * Frame layout that shows a PriceViewModel through data binding.
 */
package com.galmenix.app.patient.module.expert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpExpertPriceViewBinding;
import com.galmenix.app.patient.module.expert.viewModel.PriceViewModel;

public class PriceView extends FrameLayout {
    HpExpertPriceViewBinding mBinding;

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The view is inflated unattached and then added, so the binding is created on the layout
        // root.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.hp_expert_price_view, this, false);
        addView(view);
        mBinding = DataBindingUtil.bind(view);
    }

    public void bind(PriceViewModel model) {
        // Only sets the binding's model; what gets displayed is decided by the layout's binding
        // expressions.
        mBinding.setModel(model);
    }
}
