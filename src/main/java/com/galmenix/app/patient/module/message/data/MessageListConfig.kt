/*
 * Configures the message-list request: it sends only query params with no body, uses the path
 * below, and parses the reply as a list of ApiMessage.
 */
package com.galmenix.app.patient.module.message.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.message.result.ApiMessage
import java.lang.reflect.Type

class MessageListConfig(val params: ImmutableMap<String, Any>) : NetConfig(params, null) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which type
        // erasure would otherwise lose.
        return object : TypeToken<HHModel<List<ApiMessage>>>() {}.type
    }

    override fun serverApiPath(): String {
        return "/informationFlow/listByCommon"
    }
}
