/*
 * Describes the request that adds a health data event. The caller's map is the body, it goes to
 * the health host instead of the HealthBaseConfig one, and the reply is parsed as an empty-data
 * HHModel.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import java.lang.reflect.Type

/**
 * @Desc 添加健康数据
 */
class HealthDataAdd (body: ImmutableMap<String, Any>) : HealthBaseConfig(aBody = body) {

    override fun serverApiPath(): String? {
        return "/iotapp/provider/checkSumApi/hh/event"
    }

    override fun parserJsonType(): Type {
        return object: TypeToken<HHModel<HHEmptyModel>>(){}.type
    }

    override fun extensionUrl(): String {
        return HealthApis.getHealthHostUrl()
    }
    override fun decrypt(): Boolean {
        return false
    }
}
