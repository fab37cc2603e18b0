/*
 * Serializable holder of one drug order, exposing the drug source's phone as the customer.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class FamOrderDrugData : Serializable {
    var famOrderDrug: FamOrderDrugInfo? = null

    fun getCustomer(): String? {
        return famOrderDrug?.famDrugSource?.phone
    }
}
