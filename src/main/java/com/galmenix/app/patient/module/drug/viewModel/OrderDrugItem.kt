/*
 * One row in a multi-type drug order list. itemType exposes the row type for the adapter, and the
 * mutable fields hold the drug, order, prescription, text, price and coupon data for that row.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.Context
import android.text.SpannableString
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.common.utils.PriceUtils

class OrderDrugItem(val type: OrderDrugItemType) : MultiItemEntity {

    var drugInfo: OrderDrug? = null
    var mOrderId: String? = null
    var mPrescriptionUrl: String? = null
    var isPrescription = false
    var mTextInfo: String? = null

    var mPriceInfo: SpannableString? = null
    var buyCp: String? = null

    /**
     * Converts a raw price string into styled text through PriceUtils.
     */
    fun setPrice(str: String) {
        mPriceInfo = PriceUtils.createPriceUI(str)
    }

    /**
     * Uses the enum ordinal, so reordering OrderDrugItemType changes every row's item type.
     */
    override val itemType: Int
        get() = type.ordinal

    /**
     * Opens the prescription URL through HPRoute.localWeb, and does nothing when no URL is set.
     */
    fun forPrescriptionDetail(context: Context) {
        mPrescriptionUrl?.let {
            HPRoute.localWeb(context, it)
        }
    }
}
