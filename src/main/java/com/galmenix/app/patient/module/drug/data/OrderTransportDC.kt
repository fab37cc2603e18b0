/*
 * Fetches an order's transport details. getTransport wraps the order id in a TransportConfig and
 * passes it, with the listener, to the inherited request, which is typed to TransportDetail.
 */
package com.galmenix.app.patient.module.drug.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class OrderTransportDC(context: Context) : HHDataController<TransportDetail>(context) {
    fun getTransport(orderId: String, listener: HHDataControllerListener) {
        val config = TransportConfig(orderId)
        request(config, listener)
    }
}
