/*
 * Purchase card view model whose type id is the constructor argument, so one class can serve
 * several card types. It builds a CardVipView.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View

import com.galmenix.app.patient.module.card.widget.CardVipView

class CardBuyService(val type: Int) : CardLeftMsgVM<CardVipView>() {

    override fun typeId(): Int {
        return type;
    }

    var onClick: View.OnClickListener? = null
    var mCardTitle: String? = null
    var btnTitle: String? = null
    var canClick: Boolean = false

    override fun getCardView(context: Context): CardVipView {
        return CardVipView(context);
    }
}
