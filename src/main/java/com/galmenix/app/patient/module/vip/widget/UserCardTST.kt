/*
 * Supplies the TST palette for user cards: its own background, HH icon and VIP flag, with the same
 * white text, white icons and blue rights text as UserCardBlue. It overrides all base defaults.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.galmenix.app.patient.R

class UserCardTST(val context: Context) : UserCardResource() {

    init {
        cardBgRes = R.drawable.hp_vip_product_card_bg_tst
        cardHHIcon = R.drawable.hp_vip_card_icon_tst
        vipFlag = R.drawable.hp_vip_card_flag_tst
        rightsBg = R.drawable.hp_user_card_rights_bg_white
        textColor = ContextCompat.getColor(context, android.R.color.white)
        integralQa = R.drawable.hp_vip_user_integral_qa_icon_white
        detailIcon = R.drawable.hp_vip_user_integral_detail_icon_white
        rightsTextColor = ContextCompat.getColor(context, R.color.hp_blue)
        managerBg = R.drawable.hp_vip_rights_bg_white
    }
}
