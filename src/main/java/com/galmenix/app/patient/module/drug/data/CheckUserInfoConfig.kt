/*
 * Requests the user record at /user/userInfo for one patient id, and parses the reply as an
 * HHModel wrapping a nullable User.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.user.entity.User
import java.lang.reflect.Type

/**
 * A null patient is sent as 0L because ImmutableMap rejects null values.
 */
class CheckUserInfoConfig(patient: Long?): NetConfig(ImmutableMap.of<String, Any>("patientUuid", patient?:0L), null) {
    override fun parserJsonType():Type = object:TypeToken<HHModel<User?>?>(){}.type

    override fun serverApiPath():String="/user/userInfo"
}
