package com.galmenix.app.patient.module.drug.data

/**
 * The user's drug orders.
 */
class DrugOrderList {
    var list: List<FamOrderDrugInfo>? = null
}
