/*
 * Describes the members request for the shared network layer. It gives the server path and the
 * response type, HHModel wrapping Members, which is built with a TypeToken so the generic argument
 * survives erasure.
 */
package com.galmenix.app.patient.module.health.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.health.entity.Members
import java.lang.reflect.Type

class MembersConfig : NetConfig(null, null) {
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<Members>>() {
        }.type
    }

    override fun serverApiPath(): String {
        return "/user/getMembers"
    }
}
