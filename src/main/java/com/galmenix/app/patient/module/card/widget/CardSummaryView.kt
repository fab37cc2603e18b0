/*
 * A card that shows a CardSummaryVM through the hp_card_summary data-bound layout. The layout is
 * inflated once when the view is built and added as the view's only child. bind hands the model to
 * the binding, and addLongClick attaches a handler to the layout root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardSummaryBinding
import com.galmenix.app.patient.module.card.viewModel.CardSummaryVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardSummaryView(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), ICardView {

    private var mBinding : HpCardSummaryBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_summary, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        // A model of any other type casts to null, which clears whatever model an earlier bind
        // set.
        val vm = (model as? CardSummaryVM)
        mBinding?.model = vm
    }

    override fun addLongClick(click: OnLongClickListener?) {
        // A null listener is skipped, so a listener set earlier is kept.
        if (click != null){
            mBinding?.root?.setOnLongClickListener(click)
        }
    }
}
