/*
 * Sends an accept request for one order id through the inherited request call. It builds the
 * parameters, hands them to AgreeAppointDoctorConfig and reports the outcome as a success flag
 * plus an optional tips string.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context

import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel

class AgreeAppointDoctorDC(context: Context) : HHDataController<HHEmptyModel>(context) {
    fun agreeAppoint(orderId :String,listener: ((Boolean, String?) -> Unit)?) {
        var map: ImmutableMap<String, Any> = ImmutableMap.of(
            "orderId",
            orderId
        )
        request(AgreeAppointDoctorConfig(map), object:HHDataControllerListener {
            override fun onResult(result: Boolean, tips: String?) {
                // The callback is nullable, so with no listener the outcome is silently dropped.
                listener?.invoke(result,tips)
            }
        })
    }
}
