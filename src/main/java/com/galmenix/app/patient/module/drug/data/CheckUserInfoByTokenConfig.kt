/*
 * Request configuration for /user/userInfo that looks a member up by user token and parses the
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
 * A null token is sent as "" because ImmutableMap.of rejects null values.
 */
class CheckUserInfoByTokenConfig(patient: String?) : NetConfig(ImmutableMap.of("patientUserToken", patient
        ?: ""), null) {

    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic type for Gson.
        return object : TypeToken<HHModel<User?>?>() {}.type
    }

    override fun serverApiPath(): String {
        return "/user/userInfo"
    }

}
