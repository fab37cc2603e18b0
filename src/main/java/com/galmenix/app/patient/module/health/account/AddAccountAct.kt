/*
 * Screen for adding an account: it binds the add-account layout and sets up the toolbar, and all
 * form behaviour comes from the AddAccountVM assigned to the binding's viewModel variable.
 */
package com.galmenix.app.patient.module.health.account

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityAddAccountLayoutBinding

class AddAccountAct:HHBindActivity() {
    private var mBinding: ActivityAddAccountLayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_account_layout)
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.viewModel = AddAccountVM(this)
    }
}
