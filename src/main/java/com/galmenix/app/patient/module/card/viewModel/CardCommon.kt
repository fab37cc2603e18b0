/*
 * General card view model that shows its title as the left card title and reports a type id given
 * by the caller. Callers set contents and then call fromList, which spreads the list into three
 * content fields and their visibility flags.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.widget.CardCommonView

class CardCommon(private var context: Context?,
                 val title: String,
                 val type: Int) : CardLeftMsgVM<CardCommonView>() {

    var contents: List<String>? = null
    var onClick: View.OnClickListener? = null
    var canClick = false
    var btnTitle: String? = null
    var showDetail = false
    var content1: String? = null
    var content2: String? = null
    var content3: String? = null
    var haveContent3 = true
    var haveContent2 = true
    /**
     * Null when the context is null; otherwise it is the detail-title string resource.
     */
    var bottomTitle: String? = context?.getString(R.string.hp_card_detail_title)

    override fun typeId(): Int {
        return type;
    }

    /**
     * Missing entries become null, so a two-item list leaves content3 null and haveContent3 false.
     * Both flags stay true until this method runs, and content1 has no flag.
     */
    fun fromList() {
        content1 = contents?.getOrNull(0)
        content2 = contents?.getOrNull(1)
        content3 = contents?.getOrNull(2)
        haveContent3 = !TextUtils.isEmpty(content3)
        haveContent2 = !TextUtils.isEmpty(content2)
    }

    override fun getLeftCardTitle(context: Context): String? {
        return title
    }

    override fun getCardView(context: Context): CardCommonView {
        return CardCommonView(context)
    }
}
