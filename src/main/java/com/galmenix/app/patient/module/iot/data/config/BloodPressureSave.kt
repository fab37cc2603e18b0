/*
 * Describes the blood pressure save request: the caller's map is sent as the body under the
 * HealthBaseConfig host, without decryption.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import java.lang.reflect.Type

/**
 * @Desc 记录血压
 */
class BloodPressureSave (body: ImmutableMap<String, Any>) : HealthBaseConfig(aBody = body) {
    override fun serverApiPath(): String {
        return "/health/bloodPressure/save"
    }

    override fun parserJsonType(): Type {
        // The reply is parsed as an HHModel holding HHEmptyModel, so only the wrapper's own fields
        // carry meaning.
        return object : TypeToken<HHModel<HHEmptyModel>>(){}.type
    }
}
