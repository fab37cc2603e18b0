/*
 * Sends drug-order detail, address and status requests through HHDataController, typed to
 * FamOrderDrugData. Each method builds one request object and passes it, with the caller's
 * listener, to request.
 */
package com.galmenix.app.patient.module.drug.data

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

//订单详情数据流
class OrderDetailDC(context: Context) : HHDataController<FamOrderDrugData?>(context) {

    /*获取订单详情*/
    fun getDetail(orderId:String,listener : HHDataControllerListener) {
        val  map = ImmutableMap.of<String, Any>("drugOrderId",orderId )
        val mRequest = DrugOrderInfo(map)
        this.request(mRequest,listener)
    }

    fun getDetail(orderId:String, showAddress: Boolean, listener: HHDataControllerListener) {
        // Sends the same request as the one-argument overload plus an isShowAddress flag. Guava's
        // ImmutableMap rejects null values, so both entries must be non-null.
        val map = ImmutableMap.of<String, Any>("drugOrderId", orderId, "isShowAddress", showAddress)
        val mRequest = DrugOrderInfo(map)
        this.request(mRequest, listener)
    }

    /*保存或者更新地址*/
    fun setAddress(orderId: String, addressId: Long, listener: HHDataControllerListener) {
        val mRequest = OrderSetAddress(addressId, orderId)
        this.request(mRequest, listener)
    }



    /**
     * params may be null and is passed unchanged to OrderSetStatus.
     */
    fun setStatus(params:ImmutableMap<String,Any>?,listener: HHDataControllerListener) {
        val mRequest = OrderSetStatus(params)
        this.request(mRequest, listener)
    }
}
