/*
 * Describes the health data index request, which sends neither params nor body under the
 * HealthBaseConfig host and parses the reply into UserHealthData.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.module.iot.model.UserHealthData
import java.lang.reflect.Type

/**
 * @Desc 健康数据
 */
class HealthDataIndex(): HealthBaseConfig() {

    override fun serverApiPath(): String {
        return "/healthData/index"
    }

    override fun parserJsonType(): Type {
        return object: TypeToken<HHModel<UserHealthData>>(){}.type
    }
}
