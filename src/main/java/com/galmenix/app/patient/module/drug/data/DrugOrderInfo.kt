/*
 * Request config that fetches one drug order's detail from /drug/order/info.
 */
package com.galmenix.app.patient.module.drug.data

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import com.galmenix.android.sdk.base.model.HHModel
import com.galmenix.app.patient.common.net.NetConfig
import java.lang.reflect.Type

//获取订单详情
class DrugOrderInfo(params:ImmutableMap<String, Any>): NetConfig(params,null) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken keeps the generic type, so the response parses as an HHModel
        // wrapping FamOrderDrugData.
        return object:TypeToken<HHModel<FamOrderDrugData?>?>(){}.type
    }

    override fun requestMethod(): Int = 0

    override fun serverApiPath(): String = "/drug/order/info"

}
