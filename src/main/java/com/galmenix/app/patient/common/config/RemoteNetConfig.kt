/*
 * Describes the GET request that RemoteConfig sends: its server path and method, the print flag
 * and the Gson type used to read the reply.
 */
package com.galmenix.app.patient.common.config

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.base.net.open.SDKNetConfig
import com.android.volley.Request
import java.lang.reflect.Type

class RemoteNetConfig : SDKNetConfig(null, null) {
    override fun print(): Boolean = true

    override fun serverApiPath(): String = "/sdkConfig/getConfig"

    override fun requestMethod(): Int {
        return Request.Method.GET
    }

    /**
     * The reply is parsed as an HHModel that wraps RemoteConfigData, which is the type
     * RemoteConfig's success listener takes.
     */
    override fun parserJsonType(): Type = object : TypeToken<HHModel<RemoteConfigData>>() {}.type
}
