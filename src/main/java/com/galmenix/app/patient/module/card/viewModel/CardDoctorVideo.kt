/*
 * Recommended-doctor video card view model that reports CardIds.DOCTOR and builds a
 * CardDoctorVideoView. A click passes the card's id to onCall.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardDoctorVideoView

class CardDoctorVideo(val time: String,
                      val depart: String,
                      val id: Int,
                      val icon: String?) : CardLeftMsgVM<CardDoctorVideoView>() {

    override fun typeId(): Int {
        return CardIds.DOCTOR
    }

    override fun getCardView(context: Context): CardDoctorVideoView {
        return CardDoctorVideoView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return context.getString(R.string.hp_card_recommend_doctor)
    }

    /**
     * Must be assigned before any click, because onClick reads it and an unassigned lateinit
     * throws UninitializedPropertyAccessException. Its Boolean? result is ignored.
     */
    lateinit var onCall: (Int) -> Boolean?

    var onClick = View.OnClickListener {
        onCall(id)
    }
}
