/*
 * A card that shows a CardText's formatted text in a data-bound layout inflated at construction.
 * The model's click handler is attached to the text view itself, not to the card root.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.HpCardTextBinding
import com.galmenix.app.patient.module.card.viewModel.CardText
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardTextView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ICardView {

    private var mBinding : HpCardTextBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hp_card_text, this, false)
        addView(mBinding?.root)
    }

    override fun bind(model: Any) {
        // For a model of any other type, both the text and the click listener are set to null,
        // which clears what an earlier bind left.
        val text = model as? CardText
        mBinding?.cardText?.text = text?.formatText
        mBinding?.cardText?.setOnClickListener(text?.onClick)

    }

    /**
     * Long-click handlers are not attached for this card.
     */
    override fun addLongClick(click: OnLongClickListener?) {}
}
