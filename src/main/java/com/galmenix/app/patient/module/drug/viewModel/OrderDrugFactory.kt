/*
 * Turns a Medication into an OrderDrug row. create copies the identity, count and text fields and
 * formats the total price. It derives the selection flags from the medication status and, when
 * showDiscount is set, builds a name with a leading flag image.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.galmenix.app.patient.R
import com.galmenix.app.patient.medicRecords.entity.Medication
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

object OrderDrugFactory {
    fun create(context: Context, info: Medication, showDiscount: Boolean, source: String?): OrderDrug {
        val drug = OrderDrug()
        drug.id = info.id
        drug.discount = info.free
        drug.count = info.countStr
        drug.countInt = info.count
        drug.provider = info.factory ?: ""
        drug.name = info.namePro(true) ?: ""
        // The total is count times unit price, so 2 units at 15 pass 30 to the hp_drug_price
        // format.
        drug.price = context.getString(R.string.hp_drug_price, info.count * info.price)
        drug.remark = info.remark ?: ""
        drug.namePro = if (showDiscount) getNamePro(context, info) else SpannableString(info.namePro(true)
                ?: "")
        // A status of -1 makes the row unbuyable and unselected. Any other status leaves the row
        // buyable, and only status 1 selects it, so status 0 gives a buyable but unticked row.
        if (info.status == -1) {
            drug.canBuy = false
            drug.select = false
        } else {
            drug.canBuy = true
            drug.select = info.status == 1
        }
        return drug
    }

    private fun getNamePro(context: Context, info: Medication): SpannableString {
        // The six-character "[icon]" prefix is the text that the span over 0 to 6 covers with the
        // flag image. If the placeholder length changes, the span end must change with it.
        val namePro = SpannableString("[icon]" + (info.namePro(true) ?: ""))
        val drawable = ContextCompat.getDrawable(context,
                if (info.free) R.drawable.hp_drug_item_flag_hedou else R.drawable.hp_drug_item_flag_self)
        // The bounds give the image span its intrinsic size to draw with. A null drawable skips
        // this step.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        namePro.setSpan(QMUIMarginImageSpan(drawable, -100, 0, QMUIDisplayHelper.dp2px(context, 6)), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return namePro
    }
}
