/*
 * Configures the IM send request, which carries query params plus a body, targets the path below
 * and parses the reply as an HHModel wrapping a SendResult.
 */
package com.galmenix.app.patient.module.message.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.message.result.SendResult
import java.lang.reflect.Type

class MessageSendConfig(val params: ImmutableMap<String, Any>, val body: ImmutableMap<String, Any>) :
    NetConfig(params, body) {
    override fun parserJsonType(): Type {
        // The TypeToken subclass keeps the generic type from being erased.
        return object : TypeToken<HHModel<SendResult>>() {}.type
    }

    override fun serverApiPath(): String {
        return "/miniprogram/sendByIm"
    }
}
