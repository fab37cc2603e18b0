/*
 * Describes a GET request for address suggestions. The caller's map decides the search mode,
 * either coordinates or a city name plus keyword, and the reply is parsed into a SuggestEntity.
 */
package com.galmenix.app.patient.module.address.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class SuggestConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {
    override fun serverApiPath(): String {
        return "/drug/address/suggest/list/amap"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<SuggestEntity>>() {}.type
    }

    override fun requestMethod(): Int {
        return 0 // GET
    }
}
