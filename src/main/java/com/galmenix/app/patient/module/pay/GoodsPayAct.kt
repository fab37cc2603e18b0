/*
 * Goods checkout screen: it inflates the layout, builds a PayGoodsVM from the launching intent,
 * and fills the pay-way list from PayHelper.allWays. Picking a way copies its flag into the view
 * model's payType; the first way is selected by default, and the view model is released on
 * destroy.
 */
package com.galmenix.app.patient.module.pay

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.ActivityPayForGoodsLayoutBinding
import com.galmenix.app.patient.module.pay.helper.PayHelper
import com.galmenix.app.patient.module.pay.viewModel.PayGoodsVM
import com.galmenix.app.patient.module.pay.widget.ways.OnSelectWay
import com.galmenix.app.patient.module.pay.widget.ways.PayWay

/**
 * 购买商品
 */
class GoodsPayAct : HHBindActivity() {
    private var mVM: PayGoodsVM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPayForGoodsLayoutBinding>(this,
                R.layout.activity_pay_for_goods_layout)
        initActionBar(binding.toolbarLayout.toolbar)
        mVM = PayGoodsVM(this, intent)
        binding.payWays.bind(PayHelper.allWays(applicationContext), object : OnSelectWay {
            override fun onSelect(way: PayWay) {
                // The view model keeps only the way's flag, not the PayWay object.
                mVM?.payType = way.flag
            }
        })
        binding.payWays.select(0)
        binding.viewModel = mVM
    }

    override fun onDestroy() {
        mVM?.release()
        super.onDestroy()
    }
}
