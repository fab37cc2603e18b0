/*
 * One number cell of the NPS scale: inflates hp_nps_item_layout and centers it horizontally at
 * wrap-content size; bind sets its number, select and unSelect toggle its selected state.
 */
package com.galmenix.app.patient.module.nps.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpNpsItemLayoutBinding

class NPSItemView(context: Context) : FrameLayout(context) {
    private var mBinding: HpNpsItemLayoutBinding? = null

    init {
        addView()
    }

    private fun addView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_nps_item_layout, this, false)
        val view = mBinding?.root
        if (view != null) {
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        }
    }

    fun bind(index: Int) {
        mBinding?.hpNpsItem?.text = index.toString()
    }

    fun select() {
        mBinding?.hpNpsItem?.isSelected = true
    }

    fun unSelect() {
        mBinding?.hpNpsItem?.isSelected = false
    }

    /**
     * Gap between this cell's edge and its centered child: a width of 100 with a child of 40 gives
     * 30. Both widths are 0 until laid out, so calls before layout return 0.
     */
    fun emptyMargin(): Int {
        if (childCount > 0) {
            return (width - getChildAt(0).width) / 2
        }
        return width / 2
    }
}
