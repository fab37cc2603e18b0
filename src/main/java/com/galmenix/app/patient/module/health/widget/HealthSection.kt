/*
 * Wraps the hp_health_section layout in a FrameLayout and sets its title text through two setTitle
 * overloads, one for a literal string and one for a string resource id.
 */
package com.galmenix.app.patient.module.health.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpHealthSectionBinding

class HealthSection(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    var mBinding: HpHealthSectionBinding? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // this frame's single child.
        mBinding = DataBindingUtil.inflate<HpHealthSectionBinding>(LayoutInflater.from(context), R.layout.hp_health_section, this, false)
        addView(mBinding?.root)
    }

    fun setTitle(text: String) {
        mBinding?.title?.text = text
    }

    fun setTitle(text: Int) {
        mBinding?.title?.setText(text)
    }
}
