/*
 * Sets every side of each item's offset to one dimension resource, converted to whole pixels.
 */
package com.galmenix.app.patient.module.address.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.app.patient.R

/**
 * Space around every cell of the hot-city grid.
 */
class ItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Adjacent cells each add this space, so the gap between two cells is twice this value,
        // while an outer edge gets it once.
        val space = context.resources.getDimensionPixelSize(R.dimen.hp_city_hot_space)
        outRect.set(space, space, space, space)
    }
}
