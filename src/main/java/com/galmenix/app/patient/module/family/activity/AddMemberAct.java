/*
 * Hosts the add or edit family-member form, binding to the layout an AddMember view model built
 * from the launch intent. onCreate wires the account switch so that toggling it updates the view
 * model and opens or closes the keyboard on the child number field. In edit mode it locks the
 * account state and number of an existing account member and picks the screen title.
 */
package com.galmenix.app.patient.module.family.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.galmenix.android.uikit.HHBindActivity;
import com.galmenix.android.uikit.HHCommonUI;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.databinding.ActivityAddMemberBinding;
import com.galmenix.app.patient.module.family.viewModel.AddMember;
import com.orhanobut.logger.Logger;

public class AddMemberAct extends HHBindActivity {

    private AddMember mViewModel;
    private ActivityAddMemberBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans instead of resizing and keeps the keyboard hidden on entry; the account switch
        // opens it later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ActivityAddMemberBinding knowledgeBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_member);
        initActionBar(knowledgeBinding.toolbar);
        this.hiddenTitle();
        mViewModel = new AddMember(this, getIntent());
        knowledgeBinding.setViewModel(mViewModel);
        // 精简就诊人，可以指定创建为帐号就诊人.
        if (getIntent() != null && getIntent().getBooleanExtra("hh.add.member.account", false)) {
            Logger.e("is add account");
            knowledgeBinding.hpAccountSwitch.setChecked(true);
        }

        knowledgeBinding.hpAccountSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel != null) {
                // Unchecking an account that was on when editing began is reverted; the revert
                // fires this listener again with isChecked true, which then calls
                // setAccountState(true) and opens the keyboard.
                if (mViewModel.isFromEdit && mViewModel.initAccountState && !isChecked){
                    mBinding.hpAccountSwitch.setChecked(true);
                    AppUtils.alertNotify(this, getString(R.string.hp_close_member_account_tips));
                    return;
                }
                mViewModel.setAccountState(isChecked);
                if (isChecked) {
                    HHCommonUI.openSoftKeyboard(mBinding.childNumber);
                } else {
                    HHCommonUI.closeSoftKeyboard(this);
                }
            }
        });
        // Must be assigned before the setChecked below, which can fire the listener that reads
        // mBinding.
        mBinding = knowledgeBinding;
        if (mViewModel.isFromEdit){
            if (mViewModel.showSubAccount.get() && mViewModel.initAccountState) {
                // TYPE_NULL stops keyboard editing of an existing account number, and a tap shows
                // a tip instead.
                knowledgeBinding.childNumber.setInputType(InputType.TYPE_NULL);
                knowledgeBinding.childNumber.setOnClickListener(v -> AppUtils.alertNotify(this, getString(R.string.hp_edit_member_account_tips)));
            }
            knowledgeBinding.hpAccountSwitch.setChecked(mViewModel.showSubAccount.get());
            knowledgeBinding.tvAddMemberTitle.setText(getString(R.string.hp_member_edit_title));
            // When mShowCall is set, this title replaces the edit title set just above.
            if (mViewModel.mShowCall.get()){
                knowledgeBinding.tvAddMemberTitle.setText(getString(R.string.hp_member_add_info_title));
            }
        }
        mBinding.addMemberSexGroup.setOnCheckedChangeListener(mViewModel.sexListener);
    }
}
