/*
 * Banner card view model carrying a cover, link, name, version, size and a success code. It
 * reports CardIds.BANNER and builds a CardBannerView.
 */
package com.galmenix.app.patient.module.card.viewModel

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.galmenix.app.patient.module.card.CardIds
import com.galmenix.app.patient.module.card.widget.CardBannerView

class CardBannerVM(val cover: String?,
                   val url: String?,
                   val name: String?,
                   val version: Int,
                   private val isSuccess: Int,
                   val width: Float,
                   val height: Float) : CardLeftMsgVM<CardBannerView>() {

    /**
     * Computed once at construction, so a null or empty name hides the title. Since name is a val,
     * the flag cannot drift from it.
     */
    private val isShowTitle = !TextUtils.isEmpty(name)

    fun isSuccess(): Int {
        return isSuccess
    }

    fun isShowTitle(): Boolean {
        return isShowTitle
    }

    override fun typeId(): Int {
        return CardIds.BANNER
    }

    var onClick: View.OnClickListener? = null

    override fun getCardView(context: Context): CardBannerView {
        return CardBannerView(context)
    }
}
