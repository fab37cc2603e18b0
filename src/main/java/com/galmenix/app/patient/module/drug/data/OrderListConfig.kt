/*
 * Request config for the drug order list at /drug/order/list, sent with no parameters.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

class OrderListConfig: NetConfig(null,null) {
    override fun parserJsonType(): Type {
        // Parses the response as an HHModel wrapping DrugOrderList.
        return object:TypeToken<HHModel<DrugOrderList?>?>(){}.type
    }

    override fun requestMethod(): Int = 0

    override fun serverApiPath(): String = "/drug/order/list"
}
