/*
 * Inflates the VIP service layout into this frame and lets callers use it through ICardView: bind
 * passes a CardBuyService to the binding, and addLongClick attaches a listener to the inflated
 * root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardVipServiceBinding
import com.galmenix.app.patient.module.card.viewModel.CardBuyService
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardVipView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ICardView {
    private var mBinding: HpCardVipServiceBinding? = null
    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.hp_card_vip_service, this, true)
    }

    override fun bind(model: Any) {
        // Any model that is not a CardBuyService becomes null through the safe cast, which clears
        // the binding's model instead of throwing.
        val card = model as? CardBuyService
        mBinding?.model = card
    }

    override fun addLongClick(click: View.OnLongClickListener?) {
        // A null listener is ignored, so any listener already set stays in place.
        click?.let { mBinding?.root?.setOnLongClickListener(it) }
    }
}
