/*
 * Describes the request that marks one address id as selected on the server. It builds its single
 * "id" parameter itself, and the reply carries no payload.
 */
package com.galmenix.app.patient.module.address.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class SelectAddress(id: Long) : NetConfig(ImmutableMap.of<String, Any>("id", id), null) {

    override fun serverApiPath(): String {
        return "/drug/address/setSelect"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
