/*
 * Plain text card whose text is parsed as HTML into formatText when the object is constructed.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.galmenix.android.sdk.base.utils.HHStringUtils
import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardTextView

class CardText(val context: Context, val text: String?): CardLeftMsgVM<CardTextView>() {

    var formatText: Spanned? = null

    override fun typeId(): Int {
        return CardIds.TEXT
    }

    override fun getCardView(context: Context): CardTextView {
        return CardTextView(context)
    }

    /**
     * formatText stays null for null or empty text. The HTML is parsed once here, not on each
     * bind.
     */
    init {
        if (!TextUtils.isEmpty(text)){
            formatText = HHStringUtils.formatHtml(text)
        }
    }

    var onClick: View.OnClickListener = View.OnClickListener {
    }
}
