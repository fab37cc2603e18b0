/*
 * Wraps a HealthReportJson as a left-side chat card. The title and button label come from the
 * JSON, the view is a CardHealthReportView, and a tap opens buttonUrl in the in-app web page.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.data.HealthReportJson
import com.galmenix.app.patient.module.card.widget.CardHealthReportView

/**
 * 健康报告
 */
class CardHealthReportVM(val data: HealthReportJson?): CardLeftMsgVM<CardHealthReportView>() {

    /**
     * Falls back to an empty string when data or its title is null.
     */
    val title: String = data?.title ?: ""

    var buttonText: String? = data?.buttonName

    override fun getCardView(context: Context): CardHealthReportView {
        return CardHealthReportView(context)
    }

    override fun typeId(): Int {
        return 2000
    }

    val mOnClick: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // Does nothing when data or buttonUrl is null.
            data?.buttonUrl?.let {
                HPRoute.localWeb(v.context, it)
            }
        }
    }

}
