/*
 * Names the informationFlow/openCard endpoint and makes the network layer parse its reply as
 * HHModel wrapping OpenCardModel.
 */
package com.galmenix.app.patient.module.card.data.config

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import com.galmenix.app.patient.module.card.data.entity.OpenCardModel
import java.lang.reflect.Type

class OpenCardConfig(val params: ImmutableMap<String, Any>) : NetConfig(params, null) {

    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument available at runtime.
        return object : TypeToken<HHModel<OpenCardModel>>() {}.type
    }

    override fun serverApiPath(): String {
        return "/informationFlow/openCard"
    }
}
