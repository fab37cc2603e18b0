/*
 * Describes the device bind request, which sends the caller's map as the body and parses the reply
 * into HHBindDeviceData.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.module.iot.model.HHBindDeviceData
import java.lang.reflect.Type

class HHBindDevice(body: ImmutableMap<String, Any>) : HealthBaseConfig(aBody = body) {

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHBindDeviceData>>(){}.type
    }

    /**
     * Replaces the HealthBaseConfig host with the health host, so this path resolves against the
     * test or production health server that HHConfig selects.
     */
    override fun extensionUrl(): String {
        return HealthApis.getHealthHostUrl()
    }

    override fun decrypt(): Boolean {
        return false
    }

    override fun serverApiPath(): String? {
        return "/iotapp/provider/checkSumApi/device/bind"
    }
}
