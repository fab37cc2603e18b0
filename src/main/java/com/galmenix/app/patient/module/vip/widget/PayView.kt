/*
 * Payment panel view that inflates its data-binding layout when constructed, lists all payment
 * ways with the first one preselected, and sizes two price items side by side. Choosing a way
 * passes its flag to the bound VipPayViewModel, so bind must be called before choices take effect.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpVipPayLayoutBinding
import com.galmenix.app.patient.module.pay.helper.PayHelper
import com.galmenix.app.patient.module.pay.widget.ways.OnSelectWay
import com.galmenix.app.patient.module.pay.widget.ways.PayWay
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class PayView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var mBinding: HpVipPayLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
                R.layout.hp_vip_pay_layout, this, true
        )
        // False requests every payment way instead of only the one from PayHelper.wexin.
        setPayWays(false)
        initPriceItem()
    }

    private fun initPriceItem() {
        val margin = context.resources.getDimensionPixelOffset(R.dimen.hp_vip_price_margin)
        val centerWith = context.resources.getDimensionPixelOffset(R.dimen.hp_vip_price_center_width)
        // Splits the space left after both margins and the centre gap, less 5px. For example,
        // screen 1080, margin 30 and centre 20 give (1080 - 60 - 20) / 2 - 5 = 495.
        val itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - (margin * 2) - centerWith) / 2 - 5
        mBinding?.hpPriceMonth?.layoutParams?.width = itemWidth
        mBinding?.hpPriceYear?.layoutParams?.width = itemWidth
    }

    fun bind(vm: VipPayViewModel) {
        mBinding?.viewModel = vm
    }

    private fun bindPriceView(list: MutableList<PriceViewModel>?) {
        // An empty or null list leaves both price views unchanged. Otherwise the first item is
        // shown and marked selected.
        if (!list.isNullOrEmpty()) {
            mBinding?.hpPriceMonth?.visibility = View.VISIBLE
            mBinding?.hpPriceMonth?.isSelected = true
            mBinding?.hpPriceMonth?.bind(list.getOrNull(0))
            // The year item and the centre gap appear only when there is a second entry.
            if (list.size >= 2) {
                mBinding?.hpPriceYear?.visibility = View.VISIBLE
                mBinding?.hpPriceCenter?.visibility = View.VISIBLE
                mBinding?.hpPriceYear?.bind(list.getOrNull(1))
            }
        }
    }

    private fun setPayWays(onlyWX: Boolean) {
        val list = if (onlyWX) PayHelper.wexin(context) else PayHelper.allWays(context)
        mBinding?.payWays?.bind(list, object : OnSelectWay {
            override fun onSelect(way: PayWay) {
                // Before bind sets viewModel, this call is skipped and the chosen flag is lost.
                mBinding?.viewModel?.setPayType(way.flag)
            }
        })
        mBinding?.payWays?.select(0)
    }
}
