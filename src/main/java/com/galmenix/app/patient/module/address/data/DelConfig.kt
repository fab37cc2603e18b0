/*
 * Describes the request that deletes an address. It sends the caller's parameter map and expects a
 * reply with no payload.
 */
package com.galmenix.app.patient.module.address.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class DelConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {
    override fun serverApiPath(): String {
        return "/drug/address/delete"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
