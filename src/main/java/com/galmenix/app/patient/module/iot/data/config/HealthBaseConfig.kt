/*
 * Shared base for the health requests: subclasses target HealthApis.baseUrl() and skip decryption
 * unless they override these, as HHBindDevice and HealthDataAdd do.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.galmenix.app.patient.common.net.NetConfig

abstract class HealthBaseConfig(aParams: ImmutableMap<String, Any>? = null
                   , aBody: ImmutableMap<String, Any>? = null) : NetConfig(aParams, aBody) {

    override fun extensionUrl(): String {
        return HealthApis.baseUrl()
    }

    override fun decrypt(): Boolean {
        return false
    }
}
