/*
 * Backs the upgrade screen. bind turns an UpgradeInfo into formatted price strings and enables the
 * buy button, and setPayType records the chosen method. doBuy passes the product id and method to
 * a PayEngine created at construction. PayEngine reports back through onResult, which forwards
 * success to mNext.
 */
package com.galmenix.app.patient.module.pay

import android.app.Activity
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.pay.helper.PayType
import com.galmenix.app.patient.module.pay.viewModel.PayEngine
import com.galmenix.app.patient.uikit.HPViewModel

class UpgradeVipVM(val activity: Activity) : HPViewModel(activity), PayEngine.OnPayResult {

    var buyBtn = ObservableBoolean(false)
    val onBuyClick: View.OnClickListener = View.OnClickListener { doBuy() }
    val price = ObservableField<String?>()
    val needPay = ObservableField<String?>()
    val payed = ObservableField<String?>()
    private var payEngine: PayEngine? = null
    private var productId: Long? = null
    private var payType: PayType? = null

    fun bind(info: UpgradeInfo?) {
        info?.let {
            price.set(mContext.getString(R.string.hp_price_float_end, it.vipMoney))
            payed.set(mContext.getString(R.string.hp_price_float_end, it.hasPayMoney))
            needPay.set(mContext.getString(R.string.hp_price_float_end, it.needPayMoney))
            productId = it.productId
            buyBtn.set(true)
        }
    }

    override fun onResult(success: Boolean) {
        // A failure, or a success with no mNext set, ends in the pay exception tip.
        if (success && mNext != null) mNext.next()
        else errorTips(R.string.hp_pay_exception)
    }

    fun setPayType(type: Int) {
        this.payType = PayType.Ids.getTypeById(type)
    }

    private fun doBuy() {
        // Nothing happens until bind has supplied a product id.
        val id = productId ?: return
        payEngine?.buyProduct(id, payType)
    }

    /**
     * This block must stay below the payEngine declaration, because initializers run in order and
     * its "= null" would otherwise overwrite the engine.
     */
    init {
        payEngine = PayEngine(activity, this).apply {
            setCancel(object : PayEngine.OnPayCancel {
                override fun onCancel() {
                    errorTips(mContext.getString(R.string.hp_cancel_pay_tips))
                }
            })
        }
    }
}
