/*
 * Request settings for the home endpoint: it passes the query parameters to AthenaNetConfig and
 * parses replies as an HHModel wrapping HomeData.
 */
package com.galmenix.app.patient.module.manager.viewmodel

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.AthenaNetConfig
import com.galmenix.app.patient.module.manager.data.HomeData
import java.lang.reflect.Type

class HomeNetConfig(params: ImmutableMap<String, Any>) : AthenaNetConfig(params, null) {
    /**
     * Returns request-method code 0 to the base configuration.
     */
    override fun requestMethod(): Int {
        return 0
    }

    override fun serverApiPath(): String {
        return "/client/v2.0/home"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HomeData>>() {}.type
    }
}
