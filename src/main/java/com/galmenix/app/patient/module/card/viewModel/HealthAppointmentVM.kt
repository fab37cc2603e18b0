/*
 * Card view model over nullable JSON data: one listener opens buttonUrl as a local web page, and
 * another starts a phone call with phoneNum through PhoneUtil.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.PhoneUtil
import com.galmenix.app.patient.module.card.data.HealthAppointmentJson
import com.galmenix.app.patient.module.card.widget.CardHealthAppointmentView

class HealthAppointmentVM(val data: HealthAppointmentJson?, val isSuccess: Int) :
        CardLeftMsgVM<CardHealthAppointmentView>() {

    val mOnClick = View.OnClickListener {
        HPRoute.localWeb(it.context, data?.buttonUrl)
    }

    val mPhoneClick = View.OnClickListener {
        // Nothing happens when data or phoneNum is null. Inside the inner apply, this is the phone
        // number and it is the clicked view.
        data?.apply {
            phoneNum?.apply {
                PhoneUtil.callPhonePage(it.context, this)
            }
        }
    }

    override fun typeId(): Int = 2000

    override fun getCardView(context: Context): CardHealthAppointmentView = CardHealthAppointmentView(context)

    /**
     * This is an empty string when data or its title is null.
     */
    val title: String = data?.title ?: ""
}
