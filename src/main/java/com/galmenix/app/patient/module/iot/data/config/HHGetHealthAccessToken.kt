/*
 * Describes the request that fetches the health access token and parses the reply into
 * HHAccessData.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.iot.model.HHAccessData
import java.lang.reflect.Type

/**
 * Extends NetConfig directly rather than HealthBaseConfig and passes neither params nor body, so
 * it uses NetConfig's own host.
 */
class HHGetHealthAccessToken : NetConfig(null, null) {

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHAccessData>>(){}.type
    }

    /**
     * Unlike the HealthBaseConfig requests, this one asks for decryption.
     */
    override fun decrypt(): Boolean {
        return true
    }

    override fun serverApiPath(): String? {
        return "/api/2.0/user/getHealthToken"
    }
}
