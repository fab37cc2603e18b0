/*
 * Left-side chat card for an expert video entry. It reports CardIds.EXPERT as its type and uses
 * the expert title string. Each call creates a fresh CardExpertVideoView, and the card carries
 * only the CardExpertInfo it was built with.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardExpertInfo
import com.galmenix.app.patient.module.card.widget.CardExpertVideoView

class CardExpertVM(val expert: CardExpertInfo) : CardLeftMsgVM<CardExpertVideoView>() {

    override fun typeId() = CardIds.EXPERT

    override fun getLeftCardTitle(context: Context): String {
        return context.getString(R.string.hp_card_expert_title)
    }

    override fun getCardView(context: Context): CardExpertVideoView {
        return CardExpertVideoView(context)
    }
}
