/*
 * Request settings for the tag endpoint: the server path and the Gson type HHModel<ServiceTagItem>
 * used to read the response.
 */
package com.galmenix.app.patient.module.map.viewModel

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

internal class TagsConfig : NetConfig(null, null) {
    override fun serverApiPath(): String? {
        return "/ai/disease"
    }

    override fun parserJsonType(): Type? {
        return object : TypeToken<HHModel<ServiceTagItem?>?>() {}.type
    }
}
