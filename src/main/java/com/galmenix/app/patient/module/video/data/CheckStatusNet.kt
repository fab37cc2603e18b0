/*
 * Describes the live list request for the network layer: its endpoint path, request method code 0,
 * and the Gson type HHModel<LiveList> that replies are parsed into.
 */
package com.galmenix.app.patient.module.video.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.AthenaNetConfig
import com.galmenix.app.patient.module.video.entity.LiveList
import java.lang.reflect.Type

class CheckStatusNet : AthenaNetConfig(null, null) {

    val path = "/client/v2.0/liveList"

    override fun serverApiPath(): String {
        return path
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<LiveList>>() {}.type
    }

    override fun requestMethod(): Int {
        return 0
    }

}
