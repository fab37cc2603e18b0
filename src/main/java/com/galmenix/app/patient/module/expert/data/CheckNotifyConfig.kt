/*
 * Describes the request to /expert/detailByVideo and tells the network layer to parse its JSON
 * reply as an HHModel wrapping CheckVideoData.
 */
package com.galmenix.app.patient.module.expert.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.base.net.open.SDKNetConfig
import java.lang.reflect.Type

class CheckNotifyConfig : SDKNetConfig(null, null) {
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<CheckVideoData?>?>() {}.getType()
    }

    override fun serverApiPath(): String {
        return "/expert/detailByVideo"
    }

}
