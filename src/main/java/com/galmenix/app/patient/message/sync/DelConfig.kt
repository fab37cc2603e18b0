/*
 * Describes the delete request for one information-flow item: NetConfig carries the caller's
 * parameter map, this class supplies the server path and has the reply parsed as an HHModel with
 * an empty payload.
 */
package com.galmenix.app.patient.message.sync

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

/**
 * description : 删除数据
 */
class DelConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {

    override fun serverApiPath(): String {
        return "/informationFlow/del"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
