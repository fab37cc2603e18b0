/*
 * Shows the screen after a family member is added, binding a MemberAddSucVM built from the
 * launching intent and setting up the toolbar.
 */
package com.galmenix.app.patient.module.family.activity

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityAddSucBinding
import com.galmenix.app.patient.module.family.viewModel.MemberAddSucVM

class MemberAddSucAct: HHBindActivity() {

    var mBinding: ActivityAddSucBinding? = null
    var viewModule: MemberAddSucVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_suc)
        viewModule = MemberAddSucVM(this,intent)
        mBinding?.viewModel = viewModule
        actionBar()
        initDataView()
    }

    private fun initDataView() {
        // The view model leaves -1, the value of MATCH_PARENT, when sharing is offered, and 200dp
        // otherwise; this depends on viewModule having been set in onCreate first.
        mBinding?.buttonBack?.layoutParams?.width = viewModule!!.backButtonWidth
    }

    private fun actionBar() {
        initActionBar(mBinding?.toolbar)
        hiddenTitle()
    }
}
