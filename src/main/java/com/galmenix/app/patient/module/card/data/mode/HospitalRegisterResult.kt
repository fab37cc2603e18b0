/*
 * Serializable, all-nullable result holding an order number, a jump category and URL, and two wmp
 * ids.
 */
package com.galmenix.app.patient.module.card.data.mode

import java.io.Serializable

class HospitalRegisterResult : Serializable {

    var thirdOrderNo: String? = null
    var jumpTargetCategory: String? = null
    var jumpUrl: String? = null
    var wmpAppId: String? = null
    var wmpRealId: String? = null

}
