/*
 * Card view model built from nullable JSON data, with click listeners that open a web page, enter
 * a video room or start the create-health screen, all driven by fields of data such as orderId and
 * jumpUrl. getCardView supplies the matching card view, and getCardPadding returns zero.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.galmenix.android.sdk.HHSdk
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.data.HealthAppointmentSuccessV2Json
import com.galmenix.app.patient.module.card.widget.CardHealthApSuccessV2View

class HealthAppointmentSuccessV2VM(val data: HealthAppointmentSuccessV2Json?, val isSuccess: Int) : CardLeftMsgVM<CardHealthApSuccessV2View>() {

    val mOnClick = View.OnClickListener {
    }

    val inVideoListener = View.OnClickListener {
        // A buttonType of exactly "jump" opens jumpUrl. Any other value, null data included,
        // enters the video room with orderId and doctorId, and either id may be null.
        if (TextUtils.equals(data?.buttonType, "jump")) {
            jumpUrl(it)
        } else {
            HHSdk.goVideoRoom(it.context, data?.orderId, data?.doctorId, 3)
        }
    }

    val uploadListener = View.OnClickListener {
        // This cast throws if the clicked view's context is not an Activity.
        val activity = it.context as Activity
        // Caches.getUUID is converted with toLong, so a value that is not numeric throws here.
        HPRoute.createHealth(activity, Caches.getUUID(it.context).toLong(), Caches.getUserName(it.context),
                true, Caches.getUserToken(it.context), data?.orderId)
    }


    val changeDateListener = View.OnClickListener {
        jumpUrl(it)
    }

    private fun jumpUrl(view: View) {
        HPRoute.localWeb(view.context, data?.jumpUrl)
    }

    override fun typeId(): Int = 2000

    override fun getCardView(context: Context): CardHealthApSuccessV2View = CardHealthApSuccessV2View(context)

    override fun getCardPadding(): Int = 0

    /**
     * This is an empty string when data or its title is null.
     */
    val title: String = data?.title ?: ""
}
