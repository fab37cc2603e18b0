/*
 * Describes the request that updates drug counts. The caller supplies the parameter map, which may
 * be null, and the reply is parsed as HHModel of MessageItem rather than as order data.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.message.sync.MessageItem
import java.lang.reflect.Type

class UpdateDrugCount(aParams: ImmutableMap<String, Any>?): NetConfig(aParams) {

    override fun serverApiPath(): String {
        return "/drug/order/updateDrugCount"
    }

    override fun parserJsonType(): Type {
        val type = object : TypeToken<HHModel<MessageItem>>() {}
        return type.type
    }
}
