/*
 * Request configuration for /user/userInfo that looks a member up by patientUuid, parsing the
 * reply as an HHModel wrapping a User.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.user.entity.User
import java.lang.reflect.Type

/**
 * A null uuid is sent as 0L, since ImmutableMap.of rejects null values.
 */
class CheckUserInfoByUUID(patient: Long?) : NetConfig(ImmutableMap.of("patientUuid", patient
        ?: 0L), null) {

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<User?>?>() {}.type
    }

    override fun serverApiPath(): String {
        return "/user/userInfo"
    }

}
