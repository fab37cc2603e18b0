/*
 * Shows the registration form bound to a RegisterViewModel built from the launching intent. Every
 * activity result goes to the view model, which returns a local image path. A non-empty path is
 * shown in the avatar view and then uploaded through the same view model.
 */
package com.galmenix.app.patient.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.galmenix.app.patient.databinding.ActivityRegisteLayoutBinding;
import com.galmenix.app.patient.module.user.viewModel.RegisterViewModel;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RegisterAct extends HHBindActivity {
    private RegisterViewModel mViewModel;
    private ActivityRegisteLayoutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_registe_layout);
        // Paints the window's root view, not only the content layout, with the background colour.
        mBinding.hpContentLayout.getRootView().setBackgroundColor(ContextCompat.getColor(this, R.color.hh_bg));
        mViewModel = new RegisterViewModel(this, getIntent());
        mBinding.setViewModel(mViewModel);
        initActionBar(mBinding.toolbar);
        setTitle("");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed through; an empty or null return means there is nothing to show or
        // upload.
        String local = mViewModel.onResult(requestCode, resultCode, data);
        loadLocal(local);
    }

    private void loadLocal(String local) {
        if (!TextUtils.isEmpty(local)) {
            HHImageLoader.INSTANCE.commonLoad(local, mBinding.icon, R.drawable.hp_user_icon_photo_bg);
            mViewModel.upload(local);
        }
    }
}
