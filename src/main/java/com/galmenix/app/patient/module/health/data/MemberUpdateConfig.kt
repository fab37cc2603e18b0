/*
 * Request description for the member operation endpoint. The caller's map, including its operation
 * value, is sent to that path, and the reply is parsed as an HHModel of HHEmptyModel, so only
 * success or failure is reported.
 */
package com.galmenix.app.patient.module.health.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

/**
 * Member operation: TEMP_DELETE deletes temporarily; RECOVER_DELETE restores.
 */
internal class MemberUpdateConfig(aParams: ImmutableMap<String, Any>) : NetConfig(aParams, null) {
    override fun serverApiPath(): String {
        return "/user/member/operation"
    }

    override fun parserJsonType(): Type = object : TypeToken<HHModel<HHEmptyModel>>(){}.type

}
