/*
 * Shows one time slot. The layout is inflated into this frame at construction, and bindVM hands a
 * TimeSlotVM to the binding for rendering.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardTimeSoltViewBinding
import com.galmenix.app.patient.module.card.viewModel.TimeSlotVM

/**
 * 时间段展示view
 */
class TimeSlotView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var mBinding: HpCardTimeSoltViewBinding? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_time_solt_view, this, true)
    }

    fun bindVM(timeSlotVM: TimeSlotVM) {
        // Unlike the card views' bind, this takes a non-null TimeSlotVM, so the model set here is
        // never null.
        mBinding?.model = timeSlotVM
    }
}
