/*
 * Describes the request that sets an order's status. Unlike OrderSetAddress, the caller builds the
 * parameter map, which may be null and is passed to NetConfig as is. Replies are parsed as
 * FamOrderDrugData.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

internal class OrderSetStatus(params: ImmutableMap<String, Any>?) : NetConfig(params) {
    override fun requestMethod(): Int {
        return 1
    }

    override fun serverApiPath(): String {
        return "/drug/order/setStatus"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<FamOrderDrugData>>() {

        }.type
    }
}
