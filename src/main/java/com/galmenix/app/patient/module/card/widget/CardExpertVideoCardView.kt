/*
 * Shows an expert video card with a step indicator. bind sets a CardExpertVideoCardVM as the
 * binding model and passes the step view model it supplies to the hhCardStep child through bindVM.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardExpertVideoLayoutBinding
import com.galmenix.app.patient.module.card.viewModel.CardExpertVideoCardVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardExpertVideoCardView : FrameLayout, ICardView {
    private var mBinding: HpCardExpertVideoLayoutBinding? = null

    private var keyWidth: Int = 0

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Attached on inflation, so the layout joins this view without an addView call.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_expert_video_layout,
                this,
                true
        )
    }

    override fun bind(model: Any) {
        val vm = model as? CardExpertVideoCardVM
        mBinding?.model = vm
        // When the model is not a CardExpertVideoCardVM, bindVM receives null.
        mBinding?.hhCardStep?.bindVM(vm?.getStepVM())

    }

    override fun addLongClick(click: OnLongClickListener?) {

    }
}
