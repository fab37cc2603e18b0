/*
 * Fetches one member's health summary, keyed by the patient uuid, follow-up time and optional
 * order id read from the Intent given at construction.
 */
package com.galmenix.app.patient.module.health.data

import android.content.Context
import android.content.Intent

import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.health.entity.HealthDetail

class HealthDetailDC(context:Context, val data: Intent?):HHDataController<HealthDetail>(context) {
    /**
     * Extras are read once, at construction; a null intent or a missing extra gives 0L.
     */
    private var uuid = data?.getLongExtra("UUID", 0L) ?: 0L
    private var time = data?.getLongExtra("TIME", 0L) ?: 0L
    private var orderId: String? = data?.getStringExtra("order_id")
    fun getSummary(callback: HHDataControllerListener) {
        // orderId is added only when present; e.g. with no order_id extra the map holds only
        // patientUuid and followTime.
        val pa: ImmutableMap<String, Any> = orderId?.let { ImmutableMap.of<String, Any>("patientUuid", uuid, "followTime", time, "orderId", it)
        }?: ImmutableMap.of<String, Any>("patientUuid", uuid, "followTime", time)
        request(HDConfig(pa), callback)
    }
}
