/*
 * Video card view model holding the cover, url and name. The name becomes the card title, so a
 * null or empty name hides the title row and the card keeps its full top margin.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardVideoView

class CardVideoVM(val cover: String?, val url: String?, val name: String?): CardLeftMsgVM<CardVideoView>() {

    override fun typeId(): Int {
        return CardIds.VIDEO
    }

    override fun getCardView(context: Context): CardVideoView {
        return CardVideoView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return name
    }

    var onClick: View.OnClickListener? = null

}
