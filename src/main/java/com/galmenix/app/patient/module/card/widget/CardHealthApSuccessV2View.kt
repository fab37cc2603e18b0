/*
 * Shows an appointment-success card whose fields come from data binding to a
 * HealthAppointmentSuccessV2VM, and passes the model's data to a nested time-slot view. The layout
 * is inflated and attached in the constructor; bind can be called again to swap models, and
 * addLongClick puts the listener on the binding root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardHealthApSuccessV2LayoutBinding
import com.galmenix.app.patient.module.card.viewModel.HealthAppointmentSuccessV2VM
import com.galmenix.app.patient.module.card.viewModel.ICardView
import com.galmenix.app.patient.module.card.viewModel.TimeSlotVM

class CardHealthApSuccessV2View : FrameLayout, ICardView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardHealthApSuccessV2LayoutBinding? = null
    private var keyWidth = 0

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_health_ap_success_v2_layout, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? HealthAppointmentSuccessV2VM
        mBinding?.model = vm
        // The data is read back from the binding, so a model of another type yields a TimeSlotVM
        // built from null.
        mBinding?.hhCardTimeSlot?.bindVM(TimeSlotVM(mBinding?.model?.data))
    }

    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
