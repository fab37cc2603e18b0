/*
 * Describes the request to /expert/findExpert, built on the app's NetConfig; its reply carries no
 * payload and is parsed as HHModel of HHEmptyModel.
 */
package com.galmenix.app.patient.module.expert.data

import com.google.gson.reflect.TypeToken
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.model.HHModel
import java.lang.reflect.Type

class FindConfig : NetConfig(null, null) {
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel?>?>() {}.getType()
    }

    override fun serverApiPath(): String {
        return "/expert/findExpert"
    }
}
