/*
 * Request config for the product list endpoint, parsing the response into HHModel wrapping
 * VipDetail; the anonymous TypeToken keeps the generic type at runtime.
 */
package com.galmenix.app.patient.module.vip.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class ProductListConfig(param: ImmutableMap<String, Any>? = null) : NetConfig(param, null){

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<VipDetail>>(){}.type
    }

    override fun serverApiPath(): String {
        return "/product/list"
    }
}
