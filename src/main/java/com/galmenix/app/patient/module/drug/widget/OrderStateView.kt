/*
 * Shows an order's delivery state by handing an OrderStateVM to the inflated layout's data
 * binding.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpDrugOrderStateLayoutBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class OrderStateView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    private var mBinding: HpDrugOrderStateLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_drug_order_state_layout, this, true)
    }

    fun bind(state: OrderStateVM?) {
        mBinding?.viewModel = state
        // showB2CLog is read only at bind time. When it is true, the content block gets a 134dp
        // end margin, provided its params are RelativeLayout ones. Binding a false state later
        // does not undo that margin.
        if (state?.showB2CLog?.get() == true) {
            (mBinding?.hhContentLayout?.layoutParams as? RelativeLayout.LayoutParams)?.marginEnd = QMUIDisplayHelper.dp2px(context, 134)
        }
    }
}
