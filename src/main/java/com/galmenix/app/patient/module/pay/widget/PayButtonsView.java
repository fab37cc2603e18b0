/*
 * Wraps an inflated two-button payment layout in this frame and turns a tap on either button into
 * an onPay call with the matching payment type on one stored listener. Taps made while no listener
 * is set are dropped.
 */
package com.galmenix.app.patient.module.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpPayButtonsLayoutBinding;
import com.galmenix.app.patient.module.pay.helper.PayType;

public class PayButtonsView extends FrameLayout {

    private PayButtonsViewListener mListener;

    public PayButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The layout is inflated without attaching to this frame, then added explicitly by
        // addView.
        HpPayButtonsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.hp_pay_buttons_layout, this, false);
        addView(binding.getRoot());
        binding.weixin.setOnClickListener(v -> {
            if (mListener != null) mListener.onPay(PayType.WEIXIN);
        });
        binding.ali.setOnClickListener(v -> {
            if (mListener != null) mListener.onPay(PayType.ALI);
        });
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons do nothing.
     */
    public void setListener(PayButtonsViewListener mListener) {
        this.mListener = mListener;
    }

    public interface PayButtonsViewListener {

        void onPay(PayType type);

        void onCharge();
    }
}
