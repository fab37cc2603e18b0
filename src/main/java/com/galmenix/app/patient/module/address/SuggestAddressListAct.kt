/*
 * Shows nearby address suggestions: onCreate binds the layout, builds an AddressListVM tied to the
 * recycler and search view, then asks for fine location permission. Granting it starts location,
 * which puts the view model's adapter in place on success or shows a retryable error. Denial shows
 * a fixed failure message. Results from launched screens go to the view model.
 */
package com.galmenix.app.patient.module.address

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityAddressListLayoutBinding
import com.galmenix.app.patient.module.address.viewModel.AddressListVM
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

class SuggestAddressListAct : HHBindActivity() {

    private var mBinding: ActivityAddressListLayoutBinding? = null
    private var mVM: AddressListVM? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_address_list_layout)
        mBinding?.hpMainContent?.rootView?.setBackgroundColor(ContextCompat.getColor(this, R.color.hh_bg))
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        // The listener reads mVM only when clicked, so it works even though mVM is set a few lines
        // below.
        mBinding?.searchText?.setOnClickListener {
            mVM?.getSearchView()?.show(mBinding?.toolbarLayout?.hpToolbarLine)
        }
        mVM = AddressListVM(this)
        mVM?.initRecycler(mBinding?.hpRecycler)
        mVM?.initSearchView(mBinding?.hpAddressSearch)
        mBinding?.viewModel = mVM
        permission()
    }

    private fun permission() {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .onGranted(Action {
                    location()
                })
                .onDenied(Action {
                    permissionFail()
                })
                .start()
    }

    fun location() {
        mBinding?.hpLoading?.showLoading()
        mVM?.location { success, msg ->
            if (success) {
                // The adapter is attached only after a successful fix, so the list stays empty
                // until then.
                mBinding?.hpRecycler?.adapter = mVM?.getAdapter()
                mBinding?.hpLoading?.showContent()
            } else {
                mBinding?.hpLoading?.showEmpty(R.drawable.hp_location_fail_icon, msg)
                // The error state's click listener calls location again, which allows a retry.
                mBinding?.hpLoading?.showError(R.drawable.hp_location_fail_icon, msg, View.OnClickListener { location() })
            }
        }
    }

    private fun permissionFail() {
        // The view model is told first, then the empty state shows the tips string.
        mVM?.permissionFail()
        mBinding?.hpLoading?.showEmpty(R.drawable.hp_location_fail_icon, getString(R.string.hp_location_fail_tips))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result with data is forwarded, whatever its request code.
        if (resultCode == RESULT_OK && data != null) {
            mVM?.onResult(data)
        }
    }
}
