/*
 * Shows one rating entry. A data-bound item layout is inflated into this view once at
 * construction. After that, bind pushes a CardRateItemVM into the binding and picks the icon and
 * text color from the entry's selected flag.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhFeedbackRateItemLayoutBinding

class CardRateItemView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var mBinding : HhFeedbackRateItemLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // The layout is inflated with attachToRoot set to false, so its root must be added by hand
        // on the next line. Without that addView, nothing would appear.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hh_feedback_rate_item_layout, this, false)
        addView(mBinding?.root)
    }

    /**
     * The model is set on the binding, and then the icon and color are also set directly. A
     * selected entry gets highlightedIconRes with hh_org_btn_color, and an unselected one gets
     * defaultIconRes with hp_black_96.
     */
    fun bind(vm: CardRateItemVM) {
        mBinding?.model = vm
        mBinding?.rateIcon?.setImageResource(
                if (vm.selected) vm.highlightedIconRes else vm.defaultIconRes)
        mBinding?.rateText?.setTextColor(if(vm.selected) ActivityCompat.getColor(context, R.color.hh_org_btn_color) else ActivityCompat.getColor(context, (R.color.hp_black_96)))
    }
}
