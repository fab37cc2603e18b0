/*
 * Describes the request for an order's transport details. It sends the order id under the
 * drugOrderId key and parses the reply into HHModel of TransportDetail, as OrderTransportDC
 * expects.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class TransportConfig(val orderId: String) : NetConfig(ImmutableMap.of("drugOrderId", orderId)) {
    override fun requestMethod(): Int {
        // Returns 0, whereas the order update requests in this package return 1.
        return 0
    }

    override fun serverApiPath(): String {
        return "/drug/order/transport"
    }

    override fun parserJsonType(): Type {
        val type = object : TypeToken<HHModel<TransportDetail>>() {
        }
        return type.type
    }
}
