/*
 * Serializable model of a drug order, holding prices, payment and delivery fields, the patient,
 * the address, the medication list and the drug source. Display code reads getShowMoney, which
 * clamps payMoney, and getCustomer, which returns null when no source is set.
 */
package com.galmenix.app.patient.module.drug.data

import com.galmenix.app.patient.medicRecords.entity.Medication
import com.galmenix.app.patient.module.address.data.HAddress

import java.io.Serializable

class FamOrderDrugInfo : Serializable {
    var deptId = 0
    var createTime: Long = 0
    var deliveryTimeMsg: String? = null
    var drugOrderId: String? = null
    var isPay = 0
    var callOrderId: String? = null
    var drugSumPrice = 0f

    var payMoney = 0f

    var orderId: String? = null

    var status: String? = null
    var realPatientName: String? = null
    var realPatientUuid: Long? = null
    var hhAccountPrice = 0f

    var famDrugSource: FamDrugSource? = null
    var famOrderDrugInfoEntityList: List<Medication>? = null
    var famUserAddressEntity: HAddress? = null

    var isHaveEpidemicDrug = false

    var isSaveEpidemicLog = false

    var freeRatio: String? = null

    var transportPrice = 0f
    var transportPayUrl: String? = null

    var transPortBody: TransPortBody? = null
    var payTime: Long = 0
    var drugReducedPrice = 0f
    var drugReducedPriceDesc: String? = null
    var transportCp: String? = null

    var hhAccountMoney = 0f

    /**
     * 1 O2O
     */
    var orderType = 1

    /**
     * True only when orderType is 1, which is the default, so an order counts as O2O unless it is
     * set otherwise.
     */
    val isO2O: Boolean
        get() = orderType == 1

    /**
     * 支付金额小于0时返回0
     */
    fun getShowMoney(): Float {
        // A negative payMoney shows as 0 (for example, -3.5f returns 0f), while zero and positive
        // amounts pass through unchanged.
        return if (payMoney < 0) {
            0f
        } else payMoney
    }

    fun getCustomer(): String? {
        return famDrugSource?.phone
    }

    var transportOriginPrice: Float? = null
    var transportTips: String? = null
}
