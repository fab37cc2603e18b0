/*
 * Serializable holder for label, type, URL and tips strings, plus a constant for the invoice type
 * value.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * package：com.galmenix.app.patient.module.card.data
 */
class CardTextCommon : Serializable {
    var typeText: String? = null
    var type: String? = null
    var typeUrl: String? = null
    var tips: String? = null
    companion object {
        //发票字段类型
        const val invoice_type = "invoice"
    }


}
