/*
 * Shows an expert appointment success card whose content comes entirely from data binding: bind
 * hands a CardExpertDate to the layout as its model.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardExpertSuccessBinding
import com.galmenix.app.patient.module.card.viewModel.CardExpertDate
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardExpertDateView : FrameLayout, ICardView {
    private var mBinding: HpCardExpertSuccessBinding? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // attachToParent is true, so the inflated layout is added to this view here and no addView
        // call follows.
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_expert_success,
                this,
                true
        )
    }

    override fun bind(model: Any) {
        // Any other model type sets the binding model to null.
        mBinding?.model = model as? CardExpertDate
    }

    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }
}
