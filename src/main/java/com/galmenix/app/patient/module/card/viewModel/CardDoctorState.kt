/*
 * Doctor-state card view model that reports CardIds.DOCTOR_STATE, uses its title as the left title
 * and builds a CardDoctorStateView. The free, disable and error flags are stored but never read in
 * this class.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context

import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardDoctorStateView

class CardDoctorState(val title: String,
                      var free: Boolean = false) : CardLeftMsgVM<CardDoctorStateView>() {
    var disable: Boolean = false
    var error: Boolean = false

    override fun typeId(): Int {
        return CardIds.DOCTOR_STATE
    }

    override fun getCardView(context: Context): CardDoctorStateView {
        return CardDoctorStateView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return title
    }
}
