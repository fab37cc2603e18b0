package com.galmenix.app.patient.module.pay.viewModel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.pay.GoodsPayResult
import com.galmenix.app.patient.module.pay.helper.PayType
import com.galmenix.app.patient.uikit.HPViewModel

/**
 * Pays for the drug order the confirmation hands on (order id and amount) with the way picked on
 * the screen; a paid order ends on the pay result.
 */
class PayGoodsVM(val activity: Activity, intent: Intent) : HPViewModel(activity) {
    private val mOrderId: String? = intent.getStringExtra(HPRoute.Key.ORDER_ID)
    val price: String = activity.getString(R.string.hp_drug_price, intent.getStringExtra(HPRoute.Key.PRICE) ?: "")

    /**
     * The picked way's id (PayType.Ids), set by the screen.
     */
    var payType = PayType.WEIXIN.id

    private val mPayEngine = PayEngine(activity) { paid ->
        if (paid) {
            GoodsPayResult.success(activity, mOrderId)
            activity.finish()
        } else {
            errorTips(R.string.hp_pay_exception)
        }
    }.apply { setCancel { errorTips(R.string.hp_pay_cancel) } }

    val onPayClick = View.OnClickListener {
        if (HHCommonUI.isFastClick() || TextUtils.isEmpty(mOrderId)) return@OnClickListener
        // drug orders pay as the free path settles them: kind buy_drug, order type quanke
        mPayEngine.buyDrugOrder(mOrderId, PayType.Ids.getTypeById(payType), "quanke")
    }

    fun release() {
        mPayEngine.release()
    }
}
