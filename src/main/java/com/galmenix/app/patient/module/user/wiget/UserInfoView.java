/*
 * Compound view that inflates the personal-info layout through data binding, adds the binding root
 * to itself and lets a caller attach a UserInfoViewModel with bind, which returns the view for
 * chaining.
 */
package com.galmenix.app.patient.module.user.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.HpUserBaseInfoBinding;

/**
 * @desction : 个人资料界面，个人信息
 */
public class UserInfoView extends FrameLayout {
    private HpUserBaseInfoBinding mBinding;

    public UserInfoView(Context context) {
        super(context);
        initView();
    }

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot false, so the root is added exactly once by the addView call
        // below; both constructors run this before any bind call can happen.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext())
                , R.layout.hp_user_base_info, this, false);
        mBinding = (HpUserBaseInfoBinding) binding;
        addView(binding.getRoot());
    }

    /**
     * mBinding is non-null here because each constructor calls initView.
     */
    public UserInfoView bind(UserInfoViewModel viewModel) {
        mBinding.setViewModel(viewModel);
        return this;
    }
}
