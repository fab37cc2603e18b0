/*
 * Network configuration for the hospital-list request: sends the given parameters to its fixed
 * server path and parses the reply as HHModel wrapping Hospitals.
 */
package com.galmenix.app.patient.module.map.viewModel

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class LbsConfig(param: ImmutableMap<String, Any>) : NetConfig(param, null) {

    override fun parserJsonType(): Type? {
        return object : TypeToken<HHModel<Hospitals>>() {

        }.type
    }

    override fun serverApiPath(): String {
        return "/ai/hospitalList"
    }
}
