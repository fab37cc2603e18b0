/*
 * Describes the parent-user request with no parameters and a fixed API path, and tells the parser
 * to read an HHModel wrapping a ParentUser.
 */
package com.galmenix.app.patient.module.user.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.android.sdk.base.net.open.SDKNetConfig
import java.lang.reflect.Type

class ParentAccountConfig : SDKNetConfig(null, null) {
    override fun serverApiPath(): String {
        return "/user/getParentUser"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<ParentUser>>() {

        }.type
    }
}
