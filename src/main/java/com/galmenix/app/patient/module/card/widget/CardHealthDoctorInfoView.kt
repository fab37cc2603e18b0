/*
 * Shows a doctor-info card whose contents come from data binding to a CardHealthDoctorInfoVM, with
 * the title set separately on the title view. The layout is inflated and attached in the
 * constructor, and bind may be called again to replace the model.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardHealthDoctorInfoLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.CardHealthDoctorInfoVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardHealthDoctorInfoView : FrameLayout, ICardView {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private var mBinding: HpCardHealthDoctorInfoLayoutBinding? = null

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_health_doctor_info_layout, this, true)
    }

    override fun bind(model: Any) {
        val vm = model as? CardHealthDoctorInfoVM
        mBinding?.model = vm
        mBinding?.cardTitle?.setTitle(vm?.title)
    }

    override fun addLongClick(click: OnLongClickListener?) {
        // A null listener is ignored, so a listener set earlier stays in place.
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
