/*
 * Single price option view that inflates its layout on construction and takes a PriceViewModel
 * through bind.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpVipPriceItemLayoutBinding

class PriceView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var mBinding: HpVipPriceItemLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
                R.layout.hp_vip_price_item_layout, this, true
        )
    }

    fun bind(vm: PriceViewModel?) {
        mBinding?.viewModel = vm
        // The tips text is copied once from the current value, so later changes to mNewUserTips do
        // not reach this view. A null vm clears the text.
        mBinding?.hpDiscountLayout?.hpVipDiscountTips?.text = vm?.mNewUserTips?.get()
    }
}
