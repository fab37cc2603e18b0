/*
 * Describes the same kind of list request as SyncConfig, but on the listByWmp path; the caller's
 * parameters go to NetConfig and the reply is parsed as an HHModel holding a SyncList.
 */
package com.galmenix.app.patient.message.sync

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class SyncListStateConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {
    override fun serverApiPath(): String {
        return "/informationFlow/listByWmp"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<SyncList>>() {}.type
    }
}
