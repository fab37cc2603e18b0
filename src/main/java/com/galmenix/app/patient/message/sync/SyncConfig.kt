/*
 * Describes the information-flow list request: the caller's parameters go to NetConfig, the path
 * is /informationFlow/list, and the reply is parsed as an HHModel holding a SyncList.
 */
package com.galmenix.app.patient.message.sync

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class SyncConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {
    override fun serverApiPath(): String {
        return "/informationFlow/list"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<SyncList>>() {}.type
    }
}
