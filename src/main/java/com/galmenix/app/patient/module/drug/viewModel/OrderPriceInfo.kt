/*
 * Bindable price summary for an order. The spannable amounts start as empty text rather than null,
 * the show flags switch optional rows on, and onRuleClick, when set, handles the rule link.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.text.SpannableString
import android.view.View

class OrderPriceInfo {
    var third: SpannableString = SpannableString("")
    var thirdOrg: SpannableString = SpannableString("")
    var disCount: SpannableString = SpannableString("")
    var hhUse: SpannableString = SpannableString("")
    var all: SpannableString = SpannableString("")
    var total: SpannableString = SpannableString("")
    var hhAll: String = ""
    var deductionAllCount: String? = null
    var freeRatio: String? = null
    var showDisCount = false
    var showThirdOrg = false
    var showHedou = false
    var showDeduction = false
    var showFreeRation = false
    var onRuleClick: View.OnClickListener? = null
    var countInfo: String = ""
    var logistics: String = ""
    var drugReducedPriceDesc: String="\u4f18\u60e0"
    /**
     * Defaults to true, while every other show flag here defaults to false.
     */
    var showBottomCpInfo = true
    var buyTime: String = ""
}
