/*
 * Shows the SMS verification-code screen, backed by a LoginViewModel built from the launching
 * intent. On creation it starts the view model's timer and, 300 ms later, opens the keyboard on
 * the code input. finish releases the view model before the activity closes.
 */
package com.galmenix.app.patient.module.user;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.databinding.ActivityLoginSmsCodeLayoutBinding;
import com.galmenix.app.patient.module.user.viewModel.LoginViewModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class SmsCodeAct extends HHBindActivity {
    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ActivityLoginSmsCodeLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login_sms_code_layout);
        mViewModel = new LoginViewModel(this, getIntent());
        // Outside the zh-CN locale the Vms button is hidden; otherwise the flag is left as the
        // view model set it.
        if (!AppUtils.isZhCN(this)) mViewModel.mHideVmsBtn.set(true);
        binding.setViewModel(mViewModel);
        initActionBar(binding.toolbar);
        setTitle("");
        mViewModel.startTime();
        binding.input.postDelayed(() -> HHCommonUI.openSoftKeyboard(binding.input), 300);
        // The tip string is formatted as HTML, so markup in the resource is rendered rather than
        // shown as text.
        binding.vmsText.setText(HHStringUtils.formatHtml(getString(R.string.hp_login_vms_tips)));
    }

    @Override
    public void finish() {
        // The release runs on each path that calls finish, before the activity itself closes.
        mViewModel.release();
        super.finish();
    }
}
