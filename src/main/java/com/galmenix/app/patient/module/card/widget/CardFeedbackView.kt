/*
 * Shows a feedback card. bind sets a CardFeedbackVM as the binding model and rebuilds a row of
 * rating items from its rate, one CardRateItemView per entry that CardRateItemVM.rateData returns.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardFeedbackBinding
import com.galmenix.app.patient.module.card.viewModel.CardFeedbackVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardFeedbackView : FrameLayout, ICardView {
    private var mBinding: HpCardFeedbackBinding? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hp_card_feedback,
                this,
                false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        val vm = model as? CardFeedbackVM
        mBinding?.model = vm

        // A model that is not a CardFeedbackVM falls back to a rate of 0 before the items are
        // built.
        addRateViews(vm?.rate ?: 0)
    }

    private fun addRateViews(rate: Int) {
        // Cleared first, so repeated binds replace the items instead of appending to them.
        mBinding?.itemLayout?.removeAllViews()
        var vs = CardRateItemVM.rateData(context, rate)
        for (r in vs) {
            val v = CardRateItemView(context)
            // Zero width with weight 1 gives each item an equal share of a horizontal itemLayout;
            // for example, four items each get a quarter of the width.
            val para = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
            para.weight = 1f
            v.layoutParams = para
            v.bind(r)
            mBinding?.itemLayout?.addView(v, para)
        }
    }

    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            mBinding?.root?.setOnLongClickListener(it)
        }
    }

}
