/*
 * Sends a cancel request for an order through CancelAppointDoctorConfig and passes the success
 * flag and tips to an optional callback. Two overloads differ only in whether a cancelPoint value
 * is added to the parameters.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context

import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel

class CancelAppointDoctorDC(context: Context) : HHDataController<HHEmptyModel>(context) {
    fun cancelAppoint(orderId :String, listener: ((Boolean, String?) -> Unit)?) {
        var map: ImmutableMap<String, Any> = ImmutableMap.of(
            "orderId",
            orderId
        )
        request(CancelAppointDoctorConfig(map), object:HHDataControllerListener {
            override fun onResult(result: Boolean, tips: String?) {
                listener?.invoke(result,tips)
            }
        })
    }

    /**
     * A call with only an order id and a listener resolves to the overload above, since Kotlin
     * prefers the candidate that needs no default values.
     */
    fun cancelAppoint(orderId :String,cancelPoint: String? = null, listener: ((Boolean, String?) -> Unit)?) {
        var map: ImmutableMap<String, Any> = ImmutableMap.of(
            "orderId",
            orderId,
            "cancelPoint",
            cancelPoint ?: ""
        )
        request(CancelAppointDoctorConfig(map), object:HHDataControllerListener {
            override fun onResult(result: Boolean, tips: String?) {
                listener?.invoke(result,tips)
            }
        })
    }
}
