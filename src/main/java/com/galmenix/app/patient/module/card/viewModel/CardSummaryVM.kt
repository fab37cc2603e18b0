/*
 * View model for a summary card. The constructor title becomes the card's left title, and the tag
 * is shown only while isShowTempFlag is true.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardSummaryView

class CardSummaryVM(val name: String, val time: String, val title: String, val rId: Long): CardLeftMsgVM<CardSummaryView>() {

    /**
     * Set this before the row binds, since isShowTag is read in bindCardView.
     */
    var isShowTempFlag = false

    var onSummaryClick: View.OnClickListener? = null

    var orderId: String? = null

    var patientUUid: Long = 0L

    override fun getCardView(context: Context): CardSummaryView {
        return CardSummaryView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return title
    }

    override fun isShowTag(): Boolean {
        return isShowTempFlag
    }

    override fun typeId(): Int {
        return CardIds.SUMMARY
    }

}
