/*
 * VIP success card that uses a fixed string resource as its title. It carries the content lines,
 * extra text, product rights and click listener for its CardVipSuccessView.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.view.View
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.card.widget.CardVipSuccessView
import com.galmenix.app.patient.module.vip.entity.ProductRight

class CardVipSuccess(val context: Context, val contents: List<String>?, val ex: String?): CardLeftMsgVM<CardVipSuccessView>() {

    var mRights: List<ProductRight>? = null

    var onClick: View.OnClickListener? = null

    override fun getCardView(context: Context): CardVipSuccessView {
        return CardVipSuccessView(context)
    }

    /**
     * Uses the context passed in at bind time, not the constructor context.
     */
    override fun getLeftCardTitle(context: Context): String? {
        return context.getString(R.string.hp_card_vip_success)
    }

    override fun typeId(): Int {
        return 2000
    }

}
