/*
 * System tip card that extends ICardViewModel directly rather than CardLeftMsgVM, so it gets no
 * left-card wrapper. Its row view has the id chat_system_tips.
 */
package com.galmenix.app.patient.module.card.viewModel

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardSystemTipsView

class CardSystemTips(val tips: String?): ICardViewModel<CardSystemTipsView>() {

    override fun typeId(): Int {
        return CardIds.SYSTEM_NOTIFY
    }

    override fun id(): Int {
        return R.id.chat_system_tips
    }

}
