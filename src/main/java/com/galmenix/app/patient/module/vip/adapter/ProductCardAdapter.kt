/*
 * Binds product cards into a list layout, sizing each card from the screen width and giving only
 * the first card a leading margin. Every bind recomputes both values on the card's existing layout
 * params.
 */
package com.galmenix.app.patient.module.vip.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.vip.widget.ProductCardVM
import com.galmenix.app.patient.module.vip.widget.ProductCardView
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ProductCardAdapter(data: MutableList<ProductCardVM>) :
    BaseQuickAdapter<ProductCardVM, BaseViewHolder>(R.layout.hp_vip_product_list_item, data) {

    override fun convert(holder: BaseViewHolder, item: ProductCardVM) {
        val productCardView = holder.getViewOrNull<ProductCardView>(R.id.product_card)
        val params = productCardView?.layoutParams
        // Width is the screen width minus the offset dimension; for example, a 1080 px screen with
        // a 120 px offset gives a 960 px card.
        params?.width =
            (QMUIDisplayHelper.getScreenWidth(context) -
                    context.resources.getDimensionPixelOffset(R.dimen.hp_vip_product_card_offset))
        val marginParams = if (params is ViewGroup.MarginLayoutParams) {
            params
        } else {
            null
        }
        // only the first card gets a leading margin
        if (data.indexOf(item) == 0) {
            marginParams?.setMarginStart(
                context.resources.getDimensionPixelOffset(R.dimen.hp_vip_product_card_margin)
            )
        } else {
            // Margin is set back to zero because recycled views may still carry the first card's
            // margin.
            marginParams?.setMarginStart(0)
        }
    }
}
