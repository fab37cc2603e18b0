/*
 * Card view model holding nullable JSON data, with one listener that enters a video room and one
 * that opens data's jumpUrl as a local web page.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.log.HHStatistics
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.data.HealthAppointmentSuccessJson
import com.galmenix.app.patient.module.card.widget.CardHealthAppointmentSuccessView
import com.orhanobut.logger.Logger

class HealthAppointmentSuccessVM(val data: HealthAppointmentSuccessJson?, val isSuccess: Int)
    : CardLeftMsgVM<CardHealthAppointmentSuccessView>() {

    val mOnClick = View.OnClickListener {

    }

    val mInVideoClick = View.OnClickListener {
        // The statistics event and the log line are sent before the room call, so both fire even
        // when data or orderId is null.
        HHStatistics.send(it.context, Maps.of("action", "call", "source", "waitExpert"))
        Logger.i("enterRoom orderId - ${data?.orderId}")
        HHSdk.goVideoRoom(it.context, data?.orderId, data?.doctorId, 3)
    }

    val mReAppointmentClick = View.OnClickListener {
        HPRoute.localWeb(it.context, data?.jumpUrl)
    }

    override fun typeId(): Int = 2000

    override fun getCardView(context: Context): CardHealthAppointmentSuccessView = CardHealthAppointmentSuccessView(context)

    /**
     * This falls back to an empty string when data or its title is null.
     */
    val title: String = data?.title ?: ""
}
