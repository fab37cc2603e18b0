/*
 * Request description for deleting a member. The caller's parameters go to the delMember path, and
 * the reply is parsed as an HHModel wrapping HHEmptyModel, so only the outcome comes back, with no
 * data.
 */
package com.galmenix.app.patient.module.health.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig

import java.lang.reflect.Type

internal class DelMemberConfig(aParams: ImmutableMap<String, Any>) : NetConfig(aParams, null) {
    override fun serverApiPath(): String {
        return "/appWeb/v1.0/user/delMember"
    }

    override fun parserJsonType(): Type = object : TypeToken<HHModel<HHEmptyModel>>(){}.type
}
