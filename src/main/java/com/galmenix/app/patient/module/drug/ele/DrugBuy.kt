/*
 * Starts buying a prescription's drugs inside the action handed to PayTips.doTip, passing cancel
 * along. A cart URL opens through EleMini with the drug id appended. Otherwise the app returns to
 * the main screen and loads the order-detail page for mDrugOrderId in the local web view.
 */
package com.galmenix.app.patient.module.drug.ele

import android.content.Context
import android.text.TextUtils
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.drug.DrugUrl
import com.galmenix.app.patient.module.drug.data.PrescriptionData
import com.galmenix.app.patient.module.drug.viewModel.PayTips
import com.galmenix.app.patient.uikit.HPViewModel

class DrugBuy(context: Context) : HPViewModel(context) {

    /**
     * A null data starts nothing and does not call cancel.
     */
    fun startBuy(context: Context, data: PrescriptionData?, id: Long, cancel: (() -> Unit)? = null) {
        data?.let {
            forBuy(it, id, cancel)
        }
    }

    fun forBuy(data: PrescriptionData, id: Long, cancel: (() -> Unit)? = null) {
        PayTips.doTip(mContext, false, cancel) {
            // An empty cartUrl counts as absent, so the order-id path is taken.
            if (!TextUtils.isEmpty(data.cartUrl)) {
                EleMini.buy(mContext, DrugUrl.getAddParamUrl(data.cartUrl
                        ?: "", id))
            } else {
                // With neither a cart URL nor an order id, the action opens nothing.
                data.mDrugOrderId?.let {
                    HPRoute.backMain(mContext)
                    HPRoute.localWebIgnoreParam(mContext, DrugUrl.getDrugUrl(mContext, it, id))
                }
            }
        }
    }
}
