/*
 * Sends a hospital registration for an order and a medical record through HospitalRegisterConfig,
 * then hands the outcome to an optional callback with the success flag, the message and the
 * controller's data.
 */
package com.galmenix.app.patient.module.card.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.card.data.mode.HospitalRegisterResult

class HospitalRegisterDC(context: Context) :
    HHDataController<HospitalRegisterResult>(context) {
    fun register(
        orderId: String,
        medicRecordId: Long,
        lsn: ((success: Boolean, msg: String?, data: HospitalRegisterResult?) -> Unit)?
    ) {
        // Guava's ImmutableMap.of rejects null keys and values, and both arguments here are
        // non-null types.
        val params = ImmutableMap.of<String, Any>(
            "orderId",
            orderId,
            "medicRecordId",
            medicRecordId
        )
        request(
            HospitalRegisterConfig(params),
            object : HHDataControllerListener {
                override fun onResult(success: Boolean, msg: String?) {
                    lsn?.let {
                        // The result comes from mData, the controller's own field, rather than
                        // from an argument of onResult.
                        it(success, msg, mData)
                    }
                }
            })
    }
}
