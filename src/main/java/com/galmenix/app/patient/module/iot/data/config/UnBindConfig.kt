/*
 * Describes the unbind request, which sends the device id as its only param and parses the reply
 * as an empty-data HHModel.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import java.lang.reflect.Type

/**
 * ImmutableMap rejects null values, so a null id is sent as an empty string.
 */
class UnBindConfig(deviceId: String?): HealthBaseConfig(aParams = ImmutableMap.of("deviceId", deviceId ?: "")) {

    override fun serverApiPath(): String {
        return "/userDevice/unbind"
    }

    override fun parserJsonType(): Type? {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
