/*
 * Display state for one drug row: name, price and count text, plus flags for discount,
 * purchasability and selection. selectIcon maps select to a selected or normal checkbox drawable.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.text.SpannableString
import com.galmenix.app.patient.R

class OrderDrug {
    var namePro: SpannableString? = null
    var countInt: Int = 0
    var price: String = ""
    var name: String = ""
    var remark: String = ""
    var count: String = ""
    var provider: String = ""
    var discount: Boolean = false
    var select: Boolean = true
    var canBuy = true
    var id: Long = 0

    fun selectIcon() = when (select) {
        true -> R.drawable.hp_checkout_bg_gray_selected
        else -> R.drawable.hp_checkout_bg_gray_normal
    }
}
