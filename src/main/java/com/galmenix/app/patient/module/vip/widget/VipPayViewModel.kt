/*
 * Holds the state a VIP purchase view binds to: the price entries, the auto-renew tip text and the
 * click listeners. Clicks on the month and year prices both go through onPriceClick, which reports
 * a pay-type flag and the chosen index to listeners the owner sets. setPayType forwards a mapped
 * pay type the same way.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.pay.helper.PayType
import com.galmenix.app.patient.uikit.HPViewModel
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class VipPayViewModel(context: Context) : HPViewModel(context) {
    var mProducts: MutableList<PriceViewModel> = arrayListOf()

    val showMonthTips: ObservableBoolean = ObservableBoolean(false)
    /**
     * Stays null until tipsForQuestion first runs, so updateTipsNoQuestion has no effect before
     * then.
     */
    var mAutoTips: ObservableField<SpannableString>? = null
    val onAutoBuyClick = View.OnClickListener {
        // The auto-buy dialog opens only while mAutoPay is true; otherwise the click does nothing.
        if (mAutoPay) AutoBuyDialogBuilder.show(context)
    }

    var mAutoPay = false
    var onCallback: OnAutoBuyChange? = null
    var onSelectProduct: OnSelectProduct? = null
    var onPayType: OnPayType? = null

    val onMonthClick = View.OnClickListener { onPriceClick(0) }

    val onYearClick = View.OnClickListener { onPriceClick(1) }

    var onPayTypeCallback: ((Boolean) -> Unit)? = null

    private fun onPriceClick(index: Int) {
        // index 0 is the monthly product
        val ispay = index == 0
        // The flag reaches onPayTypeCallback before onSelectProduct gets the index; month gives
        // true, year gives false.
        onPayTypeCallback?.invoke(ispay)
        onSelectProduct?.onSelected(index)
    }

    fun setPayType(payId: Int) {
        onPayType?.onType(PayType.Ids.getTypeById(payId))
    }

    fun tipsForQuestion(str: String) {
        if (mAutoTips == null) {
            mAutoTips = ObservableField()
        }
        // the "[icon]" placeholder is covered by the tips icon span
        val spannableString = SpannableString(str + "[icon]")
        val icon = ContextCompat.getDrawable(mContext, R.drawable.hp_vip_auto_tips_icon)
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        val iconSpan = QMUIMarginImageSpan(icon, -100, QMUIDisplayHelper.dp2px(mContext, 2), QMUIDisplayHelper.dp2px(mContext, 2))
        // The span covers exactly the six placeholder characters: for str "Auto" (length 4) it
        // runs from 4 to 10.
        spannableString.setSpan(iconSpan, str.length, str.length + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        mAutoTips?.set(spannableString)
    }

    fun updateTipsNoQuestion(str: String) {
        mAutoTips?.set(SpannableString(str))
    }

    fun updateMonthVM(vm: PriceViewModel) {
        // Ends on the last entry flagged as month; if none is flagged, index stays 0 and the first
        // entry is replaced, and an empty list makes the assignment throw.
        var index = 0
        mProducts.forEachIndexed { i, priceViewModel ->
            if (priceViewModel.isMonth.get()) {
                index = i
            }
        }
        mProducts[index] = vm
    }
}
