/*
 * Card view for a successful appointment. It inflates its data-binding layout attached to itself,
 * and each bind sets a CardAppointmentSuccess model on the binding, leaving the layout's
 * expressions to fill the views. A long-click listener is placed on the inflated root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardAppointmentDoctorLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.CardAppointmentSuccess
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardAppointmentSuccessView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {

    private var mBinding: HpCardAppointmentDoctorLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate<HpCardAppointmentDoctorLayoutBinding>(LayoutInflater.from(context), R.layout.hp_card_appointment_doctor_layout, this, true)
    }

    override fun bind(model: Any) {
        // Any other model type becomes null here and is set on the binding as null.
        val success = model as? CardAppointmentSuccess
        mBinding?.model = success
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        // A null listener is ignored, so a listener set earlier stays in place.
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
