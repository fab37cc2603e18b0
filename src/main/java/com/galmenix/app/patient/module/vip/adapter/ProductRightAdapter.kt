/*
 * Binds rows of icon and title, and can resize each row from an optional per-item style. When the
 * adapter is built with iconGray, it desaturates the icons and greys the titles of items not
 * marked visible. Every branch sets both the icon filter and the title colour, so a recycled row
 * never keeps the previous item's look.
 */
package com.galmenix.app.patient.module.vip.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.image.HHImageLoader

class ProductRightAdapter : BaseQuickAdapter<RightItemVM, BaseViewHolder> {

    /**
     * Fixed at construction; when false, every item is drawn in normal colours whatever its
     * isVisible value.
     */
    private val iconGray: Boolean

    constructor(data: MutableList<RightItemVM>, iconGray: Boolean = false)
            : super(R.layout.hh_product_right_item_layout, data) {
        this.iconGray = iconGray
    }

    override fun convert(holder: BaseViewHolder, item: RightItemVM) {
        holder.setText(R.id.title, item.title)
        val icon = holder.getView<ImageView>(R.id.icon)
        HHImageLoader.commonLoad(item.icon, icon, R.drawable.hh_loading_icon)
        // Style is optional; the icon becomes a square of iconWidth pixels and the title size is
        // read as sp.
        item.style?.let { style ->
            val params = icon.layoutParams
            params.width = style.iconWidth
            params.height = style.iconWidth
            icon.layoutParams = params
            val titleView = holder.getView<TextView>(R.id.title)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize)
        }
        if (iconGray) {
            if (item.isVisible) {
                icon.colorFilter = null
                holder.setTextColor(
                    R.id.title,
                    ContextCompat.getColor(context, R.color.hh_product_card_item_title)
                )
            } else {
                // grey out the icon of an unavailable right
                val matrix = ColorMatrix()
                // Saturation 0 maps every colour to its grey value.
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                icon.colorFilter = filter
                holder.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.hp_black_99))
            }
        } else {
            // Clears any filter a recycled row may still hold.
            icon.colorFilter = null
            holder.setTextColor(
                R.id.title,
                ContextCompat.getColor(context, R.color.hh_product_card_item_title)
            )
        }
    }
}
