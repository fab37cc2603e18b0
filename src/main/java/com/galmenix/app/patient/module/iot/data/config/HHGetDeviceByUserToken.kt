/*
 * Describes the query for the devices bound to the user: the caller's map is passed as params with
 * no body, and the reply is parsed into a list of BindDevice.
 */
package com.galmenix.app.patient.module.iot.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.module.iot.model.BindDevice
import java.lang.reflect.Type

/**
 * @Desc 查询用户绑定的设备
 */
class HHGetDeviceByUserToken(aParams: ImmutableMap<String, Any>?) :
    HealthBaseConfig(aParams = aParams, aBody = null) {

    override fun serverApiPath(): String {
        return "/userDevice/getDeviceByUserToken"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<List<BindDevice>>>(){}.type
    }
}
