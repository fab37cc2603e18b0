package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import java.lang.reflect.Type

/**
 * Binds a Bluetooth device to the current user, the counterpart of UnBindConfig.
 */
class BindConfig(deviceId: String, deviceType: String, source: String) : HealthBaseConfig(
        aParams = ImmutableMap.of("deviceId", deviceId, "deviceType", deviceType, "source", source)) {

    override fun serverApiPath(): String {
        return "/userDevice/bind"
    }

    override fun parserJsonType(): Type? {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
