/*
 * Adds spacing between the cards of a product-rights grid by pushing every item, the first one
 * included, down by a dimension resource.
 */
package com.galmenix.app.patient.module.vip.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.app.patient.R

/**
 * Space above every item of a product-rights grid.
 */
class RightItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Sets only the top, keeping whatever super gave the other sides, and reads the size from
        // resources on every layout pass.
        outRect.top = context.resources.getDimensionPixelSize(R.dimen.hp_card_product_right_space)
    }
}
