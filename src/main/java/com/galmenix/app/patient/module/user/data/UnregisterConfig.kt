/*
 * Describes the account removal request: the caller's parameters go to a fixed path, the reply is
 * parsed as an HHModel with an empty body, and decrypt is off.
 */
package com.galmenix.app.patient.module.user.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class UnregisterConfig(aParams: ImmutableMap<String, Any>) : NetConfig(aParams, null) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic type at runtime so Gson can parse it.
        return object : TypeToken<HHModel<HHEmptyModel>?>() {}.type
    }

    override fun serverApiPath(): String {
        return "/appWeb/v1.0/user/remove"
    }

    override fun decrypt(): Boolean {
        return false
    }

}
