/*
 * Card view for a doctor appointment. It sets a CardAppointDoctorVM on its data-binding layout and
 * passes that model's step view model to the embedded step widget.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HhCardAppointDoctorLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.CardAppointDoctorVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardAppointDoctorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ICardView {
    private var keyWidth = 0
    private var mBinding: HhCardAppointDoctorLayoutBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_card_appoint_doctor_layout, this, true)
    }

    override fun bind(model: Any) {
        // A model of any other type becomes null, and null is then passed to both the binding and
        // the step widget.
        val vm = model as? CardAppointDoctorVM
        mBinding?.model = vm
        mBinding?.hhCardStep?.bindVM(vm?.stepVM)
    }

    override fun addLongClick(click: View.OnLongClickListener?) {

    }
}
