/*
 * Shows an expert video card whose header is a nested info view. bind sets a CardExpertVM as the
 * binding model and passes its expert to the info child's bind, so one call fills both.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardExpertVideoBinding
import com.galmenix.app.patient.module.card.viewModel.CardExpertVM
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardExpertVideoView : FrameLayout, ICardView {

    private var mBinding: HpCardExpertVideoBinding? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.hp_card_expert_video,
                this,
                false
        )
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        val vm = model as? CardExpertVM
        mBinding?.model = vm
        // A wrong model type gives null here too, so the info child is bound with null.
        mBinding?.info?.bind(vm?.expert)

    }

    override fun addLongClick(click: OnLongClickListener?) {
        click?.let {
            // Set on the info child as well, so long presses that land on that child also reach
            // the listener.
            mBinding?.root?.setOnLongClickListener(it)
            mBinding?.info?.setOnLongClickListener(it)
        }
    }
}
