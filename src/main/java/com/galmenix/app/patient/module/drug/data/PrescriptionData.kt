/*
 * Serializable prescription details for DrugBuy, which opens cartUrl when set and falls back to
 * mDrugOrderId.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class PrescriptionData : Serializable {
    var mRecordId: String? = null
    var mDrugOrderId: String? = null
    var patientUUID: Long? = null
    var mDrugCount: Int = 0
    var mBtnStr: String? = null
    var mMessageId: Long? = null
    var isForEle = true // 是否零售订单
    var mEleData: String? = null // 零售另一参数
    var cartUrl: String? = null
    var rx = false
}
