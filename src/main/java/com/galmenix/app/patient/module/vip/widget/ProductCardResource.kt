/*
 * Picks drawables and colours for a product card by CardStyle. The create call starts from blue
 * and white defaults and overrides some of them for TST or ONCE, so GOLD and NORMAL end up
 * identical.
 */
package com.galmenix.app.patient.module.vip.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.galmenix.app.patient.R

class ProductCardResource {
    var cardBgRes = R.drawable.hp_vip_product_card_bg_blue
    var cardHHIcon = R.drawable.hp_vip_card_icon_normal
    var selectedIcon = R.drawable.hp_vip_card_select_normal
    var desIcon = R.drawable.hp_point_shape_whte
    var rightsBg = R.drawable.hp_vip_rights_bg_white
    /**
     * Stays 0 unless create sets it; create always sets it to white.
     */
    var textColor = 0
    /**
     * Stays 0 unless create sets it; create uses the normal discount colour except for TST and
     * ONCE.
     */
    var discountColor = 0
    companion object {
        fun create(context: Context, style: CardStyle): ProductCardResource {
            val resource = ProductCardResource()
            resource.textColor = ContextCompat.getColor(context, android.R.color.white)
            resource.discountColor = ContextCompat.getColor(context, R.color.hp_vip_card_normal_discount)

            // TST replaces the background, the card icon, the selected icon and the discount
            // colour.
            if (style == CardStyle.TST) {
                resource.cardBgRes = R.drawable.hp_vip_product_card_bg_tst
                resource.cardHHIcon = R.drawable.hp_vip_card_icon_tst
                resource.selectedIcon = R.drawable.hp_vip_card_select_tst
                resource.discountColor = ContextCompat.getColor(context, R.color.hp_vip_card_test_discount)
            } else if (style == CardStyle.ONCE) {
                resource.cardBgRes = R.drawable.hp_vip_product_card_bg_purple
                resource.selectedIcon = R.drawable.hp_vip_card_select_purple
                resource.discountColor = ContextCompat.getColor(context, R.color.hp_vip_card_test_discount)
            }
            return resource
        }
    }
}
