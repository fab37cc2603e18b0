/*
 * Request description for a member's health summary. It sends the caller's parameters to the
 * getMemberSummary path and parses the reply into an HHModel holding a HealthDetail;
 * HealthDetailDC builds those parameters.
 */
package com.galmenix.app.patient.module.health.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.health.entity.HealthDetail

import java.lang.reflect.Type

class HDConfig(param: ImmutableMap<String, Any>): NetConfig(param, null) {
    override fun serverApiPath(): String = "/user/getMemberSummary"
    override fun parserJsonType(): Type = object: TypeToken<HHModel<HealthDetail>>(){}.type
}
