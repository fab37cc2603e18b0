/*
 * A form screen for creating or editing an address, bound to a CreateAddressVM built from the
 * launch intent. If doInit returns true, the title changes to the edit title; otherwise the
 * default title stays. After init, the name field is filled from the view model and the cursor is
 * placed at selectionIndex. Successful results from screens started here go to the view model's
 * onResult.
 */
package com.galmenix.app.patient.module.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityAddressCreateLayoutBinding
import com.galmenix.app.patient.module.address.viewModel.CreateAddressVM
import com.orhanobut.logger.Logger

class CreateAddressAct : HHBindActivity() {
    private var mBinding: ActivityAddressCreateLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityAddressCreateLayoutBinding>(
            this, R.layout.activity_address_create_layout).apply {
            hpContentLayout?.rootView?.setBackgroundColor(ContextCompat.getColor(this@CreateAddressAct, R.color.hh_bg))
        }
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        mBinding?.viewModel = CreateAddressVM(this, intent)
        // The title depends on doInit having run, so the view model must be assigned first.
        if(mBinding?.viewModel?.doInit() == true) {
            setTitle(getString(R.string.hp_address_edit_title))
        }
        setNameSelection()
    }

    private fun setNameSelection() {
        try {
            mBinding?.hpName?.setText(mBinding?.viewModel?.getNameText())
            // A null index falls back to 0. An index past the text length makes setSelection
            // throw, and the catch only logs it.
            mBinding?.hpName?.setSelection(mBinding?.viewModel?.selectionIndex()?:0)
        }catch (e : Exception) {
            Logger.e(e.message?:"")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded whatever the requestCode; cancelled results and results without
        // data are ignored.
        if(resultCode == Activity.RESULT_OK && data != null) {
            mBinding?.viewModel?.onResult(data)
        }
    }
}
