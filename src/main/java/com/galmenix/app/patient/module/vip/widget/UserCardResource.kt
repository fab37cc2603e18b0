/*
 * Holds the drawable ids and colours for one user card style, defaulting to the gold drawables.
 * Subclasses overwrite fields in init, and getResource picks one subclass by CardStyle.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import com.galmenix.app.patient.R

open class UserCardResource {
    var cardBgRes = R.drawable.hp_vip_product_card_bg
    var cardHHIcon = R.drawable.hp_vip_card_icon
    var vipFlag = R.drawable.hp_vip_card_flag_gold
    var rightsBg = R.drawable.hp_user_card_rights_bg_black
    var managerBg = R.drawable.hp_vip_rights_bg_black
    var integralQa = R.drawable.hp_vip_user_integral_qa_icon
    var detailIcon = R.drawable.hp_vip_user_integral_detail_icon
    /**
     * Stays 0, a fully transparent colour, until a subclass sets it.
     */
    var textColor: Int = 0
    var rightsTextColor: Int = 0

    companion object{
        fun getResource(ctx: Context, style: CardStyle): UserCardResource {
            // Each call builds a new instance; any style other than NORMAL, GOLD and TST falls
            // back to gold.
            return when (style) {
                CardStyle.NORMAL -> UserCardBlue(ctx)
                CardStyle.GOLD -> UserCardGold(ctx)
                CardStyle.TST -> UserCardTST(ctx)
                else -> UserCardGold(ctx)
            }
        }
    }
}
