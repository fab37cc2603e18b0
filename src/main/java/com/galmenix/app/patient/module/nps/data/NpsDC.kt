/*
 * Turns one NPS answer into an NpsConfig request sent through the inherited emptyModelRequest,
 * which reports to the given listener.
 */
package com.galmenix.app.patient.module.nps.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel

class NpsDC(val context: Context) : HHDataController<HHEmptyModel>(context) {

    fun sendNps(orderId: String, doctorId: String, content: String, rate: Int,
                listener: HHDataControllerListener) {
        // ImmutableMap.of keeps the four keys in this order; rate goes in as an Int, not as text.
        val params = ImmutableMap.of<String, Any>("orderId", orderId,
                "doctorId", doctorId, "content", content, "rate", rate)
        emptyModelRequest(NpsConfig(params), listener)
    }
}
