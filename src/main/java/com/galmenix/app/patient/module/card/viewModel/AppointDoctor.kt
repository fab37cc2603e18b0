/*
 * Doctor recommendation card view model that reports CardIds.APPOINT_DOCTOR and builds a
 * CardDoctorView. Its left title comes from the hp_card_recommend_doctor string resource. Photo,
 * name, tips, times and isExp are plain mutable fields with no logic here.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardDoctorView

class AppointDoctor(val context: Context) : CardLeftMsgVM<CardDoctorView>() {

    override fun typeId(): Int {
        return CardIds.APPOINT_DOCTOR
    }

    var photo: String? = null
    var name: String? = null
    var mTips: String? = null
    var mTimes: String? = null
    var isExp = false

    override fun getCardView(context: Context): CardDoctorView {
        return CardDoctorView(context)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return context.getString(R.string.hp_card_recommend_doctor)
    }
}
