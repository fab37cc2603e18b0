/*
 * A two-option selector view that inflates a data-bound layout holding two clickable items.
 * Clicking one item marks it selected, clears the other, and reports 0 or 1 to the listener given
 * to bind.
 */
package com.galmenix.app.patient.uikit.widget.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpRadioButtonBinding;

public class RadioButton extends FrameLayout {

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    HpRadioButtonBinding mBinding;
    private OnRadioListener mListener;

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, so the root joins this view only through the addView
        // call below.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.hp_radio_button, this, false);
        addView(mBinding.getRoot());
        mBinding.check1.setOnClickListener(view -> this.check1());
        mBinding.check2.setOnClickListener(view -> this.check2());
    }

    public void bind(String check1, String check2, OnRadioListener listener) {
        mBinding.check1.setText(check1);
        mBinding.check2.setText(check2);

        mListener = listener;
    }

    private void check1() {
        checkUI(true);
    }
    private void check2() {
        checkUI(false);
    }

    /**
     * When c1 is true the first item is selected and 0 is reported; otherwise the second is
     * selected and 1 is reported. Neither item shows as selected until the first click, and clicks
     * before bind are not reported because mListener is still null.
     */
    private void checkUI(boolean c1) {
        mBinding.check1.setSelected(c1);
        mBinding.check2.setSelected(!c1);

        if (mListener != null) {
            mListener.onChecked(c1 ? 0 : 1);
        }
    }
}
