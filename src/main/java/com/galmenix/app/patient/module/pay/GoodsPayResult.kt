/*
 * Opens PayResultAct, then hands the order id, or an empty string when it is null, to
 * GoodsPayObserver.
 */
package com.galmenix.app.patient.module.pay

import android.content.Context
import android.content.Intent
import com.galmenix.app.patient.module.pay.viewModel.GoodsPayObserver

object GoodsPayResult {

    fun success(context: Context, orderId: String?) {
        context.startActivity(Intent(context, PayResultAct::class.java))
        GoodsPayObserver.callback(orderId?:"")
    }
}
