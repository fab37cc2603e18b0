/*
 * Holds the doctor title, name, speciality and image from the parsed data for the card view to
 * read.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.module.card.data.HealthDoctorInfoJson
import com.galmenix.app.patient.module.card.widget.CardHealthDoctorInfoView

class CardHealthDoctorInfoVM(val data: HealthDoctorInfoJson?) :
    CardLeftMsgVM<CardHealthDoctorInfoView>() {
    override fun getCardView(context: Context): CardHealthDoctorInfoView {
        return CardHealthDoctorInfoView(context)
    }

    val mOnClick = View.OnClickListener { }
    /**
     * A null data gives empty text for title, name and speciality, while img stays null.
     */
    val title: String = data?.title ?: ""
    var name: String = data?.doctorName ?: ""
    var speciality: String = data?.speciality ?: ""
    var img: String? = data?.img
    override fun typeId() = 2000
}
