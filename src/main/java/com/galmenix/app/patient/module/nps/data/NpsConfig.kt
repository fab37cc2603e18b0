/*
 * Request that posts one NPS feedback to /feedback/recommend: the caller's map is the body, a
 * fixed feedbackVersion=recommend entry goes in NetConfig's first map, and the reply parses as an
 * empty HHModel.
 */
package com.galmenix.app.patient.module.nps.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

/**
 * nps 反馈
 */
class NpsConfig(aBody: ImmutableMap<String, Any>)
    : NetConfig(ImmutableMap.of("feedbackVersion", "recommend"), aBody) {

    override fun serverApiPath(): String {
        return "/feedback/recommend"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {
        }.type
    }
}
