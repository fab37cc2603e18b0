/*
 * Hosts a data-bound launch layout inside a FrameLayout, inflated once at construction and shown
 * with its test indicator hidden. setCompany updates the company name only when given non-empty
 * text.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpLaunchViewBinding

class LaunchView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * Initializers and init blocks run in source order, so this declaration must stay above the
     * init block or its null would overwrite the binding.
     */
    private var mBinding: HpLaunchViewBinding? = null
    private fun initView() {
        // attachToRoot is false and addView is called separately, which keeps a single copy of the
        // root in this frame.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_launch_view, this, false)
        addView(mBinding?.root)
        mBinding?.isInTest?.visibility = View.GONE
    }

    fun setCompany(company: String?) {
        // Null or empty input keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(company)) {
            mBinding?.companyName?.text = company
        }
    }

    init {
        initView()
    }
}
