/*
 * Card view model over a parsed report: content joins name and time, and a click opens toUrl as a
 * local web page.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.card.data.CardParser
import com.galmenix.app.patient.module.card.widget.CardReportV2View

class ReportV2VM(val data: CardParser.ReportV2Json, val isSuccess: Int) : CardLeftMsgVM<CardReportV2View>() {

    /**
     * For example, name "A" and time "B" give "A | B". A null name or time appears as "null".
     */
    val content = data.name + " | " + data.time
    /**
     * This is true only when both length and width are positive; zero or a negative value in
     * either gives false.
     */
    val selfSize = data.length > 0 && data.width > 0
    var onClick = View.OnClickListener {
        HPRoute.localWeb(it.context, data.toUrl)
    }


    override fun typeId(): Int {
        return 2000
    }

    override fun getCardView(context: Context): CardReportV2View {
        return CardReportV2View(context)
    }
}
