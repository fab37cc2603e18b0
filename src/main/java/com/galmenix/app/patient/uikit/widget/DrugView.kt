/*
 * Renders a vertical list of drug rows, one inflated item per DrugInfo, with each list call first
 * clearing any rows already present. Every row shows the drug title, and an optional prescription
 * prefix gets a smaller size and a colored ShapeSpan. Count and description are shown or hidden
 * together through the showDetail flag. A long press on a row copies the drug title by way of
 * AppUtils.copyWithTips.
 */
package com.galmenix.app.patient.uikit.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galmenix.android.sdk.uikit.utils.HHDisplayHelper
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AppUtils
import com.galmenix.app.patient.module.card.viewModel.DrugInfo
import com.orhanobut.logger.Logger

class DrugView(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
    init {
        orientation = VERTICAL
    }

    fun bind(drugList: List<DrugInfo>?, showDetail: Boolean) {
        // A null list returns early and leaves the old rows in place, while an empty list clears
        // them all.
        if (drugList == null) return
        removeAllViews()
        for (drugInfo in drugList) {
            val drugView = drugItemInFollow(drugInfo, showDetail)
            addView(drugView)
            addViewClick(drugView, drugInfo)
        }
    }

    /**
     * Works like bind with showDetail fixed to true.
     */
    fun bindInDetail(drugList: List<DrugInfo>?) {
        if (drugList == null) return
        removeAllViews()
        for (drugInfo in drugList) {
            val drugView = drugItemInFollow(drugInfo, true)
            addView(drugView)
            addViewClick(drugView, drugInfo)
        }
    }

    private fun addViewClick(drugView: View, drugInfo: DrugInfo) {
        drugView.setOnLongClickListener {
            AppUtils.copyWithTips(drugInfo.title, context, context.getString(R.string.hp_drug_name_copy))
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    private fun drugItemInFollow(drug: DrugInfo?, showDetail: Boolean): View {
        // Inflating with a null root drops the XML root's layout params, so addView gives each row
        // LinearLayout defaults.
        val view = LayoutInflater.from(context).inflate(R.layout.hp_card_drug_item_for_follow, null)
        // If any lookup or assignment throws, the error is logged and the partly filled row is
        // still returned and added.
        try {
            val title = view.findViewById<TextView>(R.id.title)
            title.text = getProName(drug)
            val count = view.findViewById<TextView>(R.id.hp_count)
            // A null drug or a null count becomes an empty string.
            count.text = drug?.count ?: ""
            val des = view.findViewById<TextView>(R.id.des)
            des.text = drug?.des
            val visible = if (showDetail) View.VISIBLE else View.GONE
            des.visibility = visible
            count.visibility = visible
        } catch (e: Exception) {
            Logger.e("drugItemInFollow error:${e.localizedMessage}")
        }
        return view
    }

    private fun getProName(info: DrugInfo?): SpannableStringBuilder {
        val rx = context.getString(R.string.hh_rx_title)
        // The rx prefix is put in front only when info is non-null and its rx flag is true.
        val proName = (if (info != null && info.rx) rx else "") + info?.title
        val spanBuilder = SpannableStringBuilder(proName)
        if (info != null && info.rx) {
            // The spans cover [0, rx.length), so with a three-character prefix only characters 0
            // to 2 are styled and the title starts at index 3. The 12 is read as dip because the
            // flag is true.
            spanBuilder.setSpan(AbsoluteSizeSpan(12, true), 0, rx.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(context, R.color.hh_rx_color)
            // ShapeSpan gets the same color three times, then sizes of 2dp, 15sp and 2dp converted
            // to pixels.
            spanBuilder.setSpan(ShapeSpan(color,
                    color, color, HHDisplayHelper.dp2px(context, 2),
                    HHDisplayHelper.sp2px(context, 15),
                    HHDisplayHelper.dp2px(context, 2)), 0, rx.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanBuilder
    }
}
