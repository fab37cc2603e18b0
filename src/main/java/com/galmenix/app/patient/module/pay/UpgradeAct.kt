/*
 * Runs the VIP upgrade flow. The screen binds UpgradeVipVM to the layout, lets the user pick a
 * payment way, then loads pay info through UpgradeDC. A successful load fills the view model's
 * prices and enables buying, while a failed load shows the message and closes the screen. After
 * payment succeeds, the view model calls buySuccess, which shows a tip, records super VIP status
 * and returns to the main screen.
 */
package com.galmenix.app.patient.module.pay

import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityUpgradeVipLayoutBinding
import com.galmenix.app.patient.module.pay.helper.PayHelper
import com.galmenix.app.patient.module.pay.widget.ways.OnSelectWay
import com.galmenix.app.patient.module.pay.widget.ways.PayWay
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.HPViewModel
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class UpgradeAct : HHBindActivity() {

    private var mBinding: ActivityUpgradeVipLayoutBinding? = null
    private lateinit var mDc: UpgradeDC
    private lateinit var mViewModel: UpgradeVipVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityUpgradeVipLayoutBinding>(this, R.layout.activity_upgrade_vip_layout)
        initActionBar(binding.toolbar)
        mViewModel = UpgradeVipVM(this).apply {
            mNext = HPViewModel.OnNext {
                buySuccess()
            }
        }
        binding.payWays.bind(PayHelper.allWays(this), object : OnSelectWay {
            override fun onSelect(way: PayWay) {
                // The chosen way's flag becomes the pay type used by the next purchase.
                mViewModel.setPayType(way.flag)
            }
        })
        binding.payWays.select(0)
        binding.viewModel = mViewModel
        mBinding = binding

        load()
    }

    fun load() {
        // mDc is lateinit and first assigned here, so bind must only run after load has created
        // it.
        mDc = UpgradeDC(this)
        showProgress()
        mDc.getPayInfo(object : HHDataControllerListener {
            override fun onResult(success: Boolean, message: String?) {
                dismissProgrss()
                if (success) {
                    bind()
                } else {
                    errorTips(message)
                    finish()
                }
            }
        })
    }

    private fun bind() {
        mViewModel.bind(mDc.mData)
    }

    private fun buySuccess() {
        val tipDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(getString(R.string.hp_upgrade_vip_success)).create()
        tipDialog.show()
        // The delayed step is posted on a bound view, so it runs only if mBinding was set. After
        // 1500 ms the dialog closes, then the status is saved and navigation happens.
        mBinding?.moneyInfo?.postDelayed({
            tipDialog.dismiss()
            UserCache.setSuperVip(this)
            HPRoute.backMain(this)
        }, 1500L)
    }
}
