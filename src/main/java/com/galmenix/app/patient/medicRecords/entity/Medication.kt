/*
 * Serializable drug entry with helpers, open to override, that format its display name and decide
 * whether to show an Rx mark.
 */
package com.galmenix.app.patient.medicRecords.entity

import android.text.TextUtils
import com.galmenix.app.patient.module.drug.DrugSource
import java.io.Serializable

open class Medication : Serializable {
    var name: String? = null
    var drugThirdId: String? = null
    var spec: String? = null
    var unit: String? = null
    var remark: String? = null
    var price = 0f
    var id = 0L
    var count = 0

    var rx: Any? = null
    var storeId: String? = null
    var source: String? = null
    var inShop: String? = null
    var factory: String? = null
    var free = false
    var status = 0

    var productName: String? = null
    //个数
    val countStr: String
        get() = "x $count"


    open fun namePro(canBuy: Boolean): String {

        val product = productName ?: ""


        // For sources DrugSource.isEle accepts, only the product name is shown, empty when
        // productName is null.
        if (DrugSource.isEle(source)) {
            return product
        }

        // A product name goes before the name, two spaces apart.
        val drugName = if (TextUtils.isEmpty(product).not()) "$product  ${name ?: ""}" else name ?: ""

        // The spec is appended with no gap, e.g. product "A", name "B", spec "10mg" gives "A
        // B10mg".
        return if (canBuy) {
            "$drugName${spec ?: ""}"
        } else {

            drugName
        }

    }


    open fun isShowRx(): Boolean {


        // A true Boolean or the number 1 as Int, Float or Double counts; a Long 1 or the string
        // "1" gives false.
        return when (rx) {

            true -> true

            1 -> true

            1f -> true

            1.0 -> true

            else -> false
        }


    }

}
