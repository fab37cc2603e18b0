/*
 * Issues the product detail and product list requests, both typed as VipDetail, and passes the
 * results to the caller's listener.
 */
package com.galmenix.app.patient.module.vip.data

import android.content.Context
import com.google.common.collect.ImmutableBiMap
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class VipDC(context: Context, val id: Int) : HHDataController<VipDetail>(context) {

    fun getDetail(callback: HHDataControllerListener) {
        // Only a positive id sends parameters; a zero or negative id requests the detail with no
        // parameters.
        val builder: ImmutableMap<String, Any>? =
            if (id > 0) ImmutableBiMap.of<String, Any>("productId", id, "product", "product") else null
        request(VipDetailConfig(builder), callback)
    }

    fun getList(callback: HHDataControllerListener) {
        request(ProductListConfig(null), callback)
    }
}
