/*
 * Shows the order submission page. onCreate sets up the toolbar and recycler, creates ConfirmVM
 * from the launch Intent and assigns onLoadResult before the first loadData, so that load reaches
 * either bind or showError. bind fills the recycler, may change the title, restyles the submit
 * button depending on whether any item cannot be sent, and shows customer tips. Addresses reach
 * the view model in two ways: the AddressDialog.onCallback property and a FlutterBoost
 * "newAddress" event. onDestroy clears the first and removes the second, and onPause stops the
 * view model's loop.
 */
package com.galmenix.app.patient.module.drug

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityDrugOrderConfirmLayoutBinding
import com.galmenix.app.patient.module.address.data.HAddress
import com.galmenix.app.patient.module.address.widget.AddressDialog
import com.galmenix.app.patient.module.drug.viewModel.ConfirmVM
import com.galmenix.app.patient.module.drug.viewModel.OrderTips
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.orhanobut.logger.Logger

/**
 * 订单提交页面
 */
class OrderConfirmAct : HHBindActivity() {
    private var mBinding: ActivityDrugOrderConfirmLayoutBinding? = null
    private var mFlutterListener: ListenerRemover? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_drug_order_confirm_layout)
        initActionBar(mBinding?.toolbarLayout?.toolbar)
        HHCommonUI.initRecycler(this, mBinding?.hpRecycler)
        addItemClick()
        addAddressCallback()
        mBinding?.viewModel = ConfirmVM(this, intent)
        // Must be assigned before loadData below. On success the content is shown through bind; on
        // failure the error view appears, and its retry action calls loadData again.
        mBinding?.viewModel?.onLoadResult = { success, error ->
            if (success) {
                bind()
            } else {
                showError(error)
            }
        }
        loadData()
        addAddressListener()
    }

    private fun addItemClick() {

    }

    private fun addAddressCallback() {
        // onCallback is set on AddressDialog itself rather than on an instance, and this lambda
        // captures mBinding, which is why onDestroy calls AddressDialog.clear.
        AddressDialog.onCallback = { address -> mBinding?.viewModel?.setAddress(address) }
    }

    private fun bind() {
        mBinding?.hpStatus?.showContent()
        mBinding?.viewModel?.doBind(mBinding?.hpRecycler)
        // The title switches to the order detail title only when checkTips returns true.
        if (mBinding?.viewModel?.checkTips() == true) {
            setTitle(getString(R.string.hp_drug_order_detail_title))
        }
        // When any item cannot be sent, the button gets the white background with dp_10 padding.
        // Otherwise it gets the blue style with the standard submit margin.
        if (mBinding?.viewModel?.haveCanNotSend() == true) {
            updateSubmitBtn()
        } else {
            resumeSubmitBtn()
        }
        updateTips()
    }

    /**
     * 修改提交按钮样式
     */
    private fun updateSubmitBtn() {
        val btn = mBinding?.hpSubmitBtn
        val padding = resources.getDimensionPixelSize(R.dimen.dp_10)
        btn?.setPadding(padding, 0, padding, 0)
        btn?.setBackgroundResource(R.drawable.hp_drug_submit_btn_white_bg)
        btn?.setTextColor(
            ContextCompat.getColorStateList(
                this,
                R.drawable.hp_drug_submit_white_bg_font
            )
        )
    }

    /**
     * 恢复提交按钮样式
     */
    private fun resumeSubmitBtn() {
        val btn = mBinding?.hpSubmitBtn
        val padding = resources.getDimensionPixelSize(R.dimen.hp_drug_submit_btn_margin)
        btn?.setPadding(padding, 0, padding, 0)
        btn?.setBackgroundResource(R.drawable.hp_blue_btn_no_radius)
        btn?.setTextColor(ContextCompat.getColor(this, android.R.color.white))
    }

    private fun showError(tips: String?) {
        // The retry lambda re-enters loadData, which shows the loading state again.
        mBinding?.hpStatus?.showError(R.drawable.hh_loading_error, tips) { loadData() }
    }

    private fun loadData() {
        mBinding?.hpStatus?.showLoading()
        mBinding?.viewModel?.loadData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the view model's loop whenever the page leaves the foreground.
        mBinding?.viewModel?.stopLoop()
    }

    override fun onDestroy() {
        // Clears the AddressDialog callback and unregisters the Flutter listener before the
        // activity is torn down, so neither keeps a reference to this page.
        AddressDialog.clear()
        mFlutterListener?.remove()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of -1001 reloads through loadDataWhenFail for any request code. Request
        // 100002 returning RESULT_OK asks the view model to run checkIsWrite.
        if (resultCode == -1001) {
            refreshData()
        }
        if (requestCode == 100002 && resultCode == RESULT_OK) {
            mBinding?.viewModel?.checkIsWrite()
        }
    }

    private fun refreshData() {
        mBinding?.hpStatus?.showLoading()
        mBinding?.viewModel?.loadDataWhenFail()
    }

    private fun addAddressListener() {
        // The returned remover is kept so onDestroy can unregister this listener.
        mFlutterListener = FlutterBoost.instance()
            .addEventListener("newAddress", EventListener { name, arguments ->
                try {
                    // The arguments are serialized back to JSON and read as HAddress, so only
                    // fields whose names match HAddress are filled. Parse errors are logged and
                    // the event is dropped.
                    if (TextUtils.equals(name, "newAddress") && arguments != null) {
                        try {
                            val gson = Gson()
                            val json = gson.toJson(arguments)
                            Logger.e("event json---->$json")
                            val address = gson.fromJson(json, HAddress::class.java)
                            autoSetAddress(address)
                        } catch (e: Exception) {
                            Logger.e("json error:${e.message}")
                        }
                    }
                } catch (e: Exception) {
                    Logger.e("address addEventListener error:" + e.message)
                }
            })
    }

    private fun autoSetAddress(address: HAddress?) {
        mBinding?.viewModel?.autoSetAddress(address)
    }

    private fun updateTips() {
        val tips = OrderTips.orderTips(this, mBinding?.viewModel?.getDC()?.mData?.getCustomer())
        // The tips view is only ever made visible here and is never hidden, so a tip shown by an
        // earlier bind stays on screen if a later bind finds no tip.
        if (tips != null) {
            mBinding?.tips?.visibility = View.VISIBLE
            mBinding?.tips?.text = tips
        }
    }
}
