/*
 * A plain TextView card that shows the tips text of a CardSystemTips. A model of any other type
 * leaves the current text unchanged, and long-click handlers are ignored.
 */
package com.galmenix.app.patient.module.card.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.galmenix.app.patient.module.card.viewModel.CardSystemTips
import com.galmenix.app.patient.module.card.viewModel.ICardView

class CardSystemTipsView(context: Context, attr: AttributeSet?)
    : TextView(context, attr), ICardView {
    override fun bind(model: Any) {
        (model as? CardSystemTips)?.let {
            text = it.tips
        }
    }

    override fun addLongClick(click: OnLongClickListener?) {}
}
