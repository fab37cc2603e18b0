/*
 * Request config for fetching parent info, parsed as HHModel<ParentInfo>.
 */
package com.galmenix.app.patient.module.health.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.health.entity.ParentInfo
import java.lang.reflect.Type

class ParentInfoConfig : NetConfig(null, null) {
    override fun parserJsonType(): Type {
        // The anonymous subclass keeps the generic argument that erasure would otherwise drop.
        return object : TypeToken<HHModel<ParentInfo>>() {}.type
    }

    override fun serverApiPath(): String {
        return "/user/parentInfo"
    }
}
