/*
 * Describes the request that sets an order's address. The constructor packs addressId and orderId
 * into an immutable parameter map for NetConfig, and replies are parsed as HHModel of
 * FamOrderDrugData.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

internal class OrderSetAddress(addressId : Long, orderId : String)
    : NetConfig(ImmutableMap.of<String, Any>("addressId", addressId, "orderId", orderId)) {

    override fun requestMethod(): Int {
        return 1
    }

    override fun serverApiPath(): String {
        return "/drug/order/setAddress"
    }

    override fun parserJsonType(): Type {
        // An anonymous TypeToken subclass keeps the generic argument at runtime, so the parser
        // sees FamOrderDrugData rather than an erased HHModel.
        val typ = object : TypeToken<HHModel<FamOrderDrugData>>() {
        }
        return typ.type
    }
}
