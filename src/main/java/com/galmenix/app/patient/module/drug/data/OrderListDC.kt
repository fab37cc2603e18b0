/*
 * Fetches the drug order list: getList builds a new OrderListConfig on each call and passes it,
 * with the listener, to request.
 */
package com.galmenix.app.patient.module.drug.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

//订单列表
class OrderListDC(context: Context) : HHDataController<DrugOrderList?>(context) {

    fun getList(listener : HHDataControllerListener) {
        val mRequest = OrderListConfig()
        this.request(mRequest,listener)
    }

}
