/*
 * Shows the first registration screen. It sets a light status bar, binds the layout, builds an
 * InitInfoViewModel from the launching intent, wires the sex selector to it and installs the
 * toolbar with an empty title.
 */
package com.galmenix.app.patient.module.user.init;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.databinding.ActivityInitFirstLayoutBinding;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 注册首页
 */
public class InitFirstAct extends HHBindActivity {

    private ActivityInitFirstLayoutBinding mBinding;
    private InitInfoViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_init_first_layout);
        mViewModel = new InitInfoViewModel(this, getIntent());
        // Male is passed first, so the selector reports index 0 for male, which is the index
        // onSexCheck maps to the male label.
        mBinding.sexCheck.bind(getString(R.string.hp_user_male),
                getString(R.string.hp_user_female),
                checkId -> mViewModel.onSexCheck(checkId));
        mBinding.setViewModel(mViewModel);
        initActionBar(mBinding.toolbar);
        setTitle("");
    }
}
