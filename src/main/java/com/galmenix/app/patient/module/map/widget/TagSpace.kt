package com.galmenix.app.patient.module.map.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galmenix.app.patient.R

/**
 * Space below every tag row of the service grid, the row gap ServiceView counts in its height.
 */
class TagSpace(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.dp_15)
    }
}
