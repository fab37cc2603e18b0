/*
 * Card view for one live entry. It inflates a data-binding layout into itself when constructed and
 * gives the main content a 5 dp corner radius with zero shadow elevation and alpha. bind() hands a
 * LiveItemVM to the binding and loads its icon and badge.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader
import com.galmenix.app.patient.databinding.HpHomeLiveItemLayoutBinding
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class LiveItemView(context: Context, attributeSet : AttributeSet?):
        FrameLayout(context, attributeSet) {

    private var mBinding : HpHomeLiveItemLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child without a
        // separate addView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_home_live_item_layout,
                this, true)
        mBinding?.mainContent?.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 5),
                QMUIDisplayHelper.dp2px(context, 0), 0f)
    }

    fun bind(vm : LiveItemVM?) {
        // A null model hides the view, and a later bind with a model shows it again.
        this.visibility = if (vm == null) GONE else VISIBLE
        mBinding?.viewModel = vm
        // With a null model, a null URL is passed to the loader.
        HHImageLoader.commonLoad(vm?.mIcon, mBinding?.icon, 0)
        // Sets the badge from mFlagIcon as it is at bind time. With a null model, the badge image
        // is left as it was.
        vm?.mFlagIcon?.let { mBinding?.stateIcon?.setImageResource(it) }
    }
}
