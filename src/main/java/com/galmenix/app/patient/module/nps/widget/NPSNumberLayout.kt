/*
 * Horizontal row of eleven NPSItemView cells numbered 0 to 10, each taking an equal share of the
 * width; a tap clears the selection, selects cells 0 through the tapped one, then passes the
 * tapped score to the listener.
 */
package com.galmenix.app.patient.module.nps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.orhanobut.logger.Logger

class NPSNumberLayout(context: Context, att: AttributeSet) : LinearLayout(context, att) {

    var listener: OnNpsSelect? = null

    init {
        initConfig()
    }

    private fun initConfig() {
        orientation = HORIZONTAL
        addSubViews()
    }

    private fun addSubViews() {
        for (i in 0..10) {
            addView(createItemView(i), param())
        }
    }

    private fun param(): ViewGroup.LayoutParams {
        return LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }

    private fun createItemView(index: Int): NPSItemView {
        val view = NPSItemView(context)
        view.bind(index)
        view.setOnClickListener { update(index) }
        return view
    }

    private fun update(index: Int) {
        Logger.e("now click $index")
        clearSelect()
        // Selection fills from the left: tapping 3 selects cells 0, 1, 2 and 3.
        for (i in 0 .. index){
            (getChildAt(i) as? NPSItemView)?.select()
        }
        listener?.onSelect(index)
    }

    fun setCallback(lis: OnNpsSelect) {
        listener = lis
    }

    /**
     * Returns 0 with no children, otherwise the first cell's side gap, or null if that child is
     * not an NPSItemView.
     */
    fun getChildMargin(): Int? {
        return if (childCount > 0) {
            (getChildAt(0) as? NPSItemView)?.emptyMargin()
        } else 0
    }

    private fun clearSelect() {
        for (i in 0..childCount){
            (getChildAt(i) as? NPSItemView)?.unSelect()
        }
    }
}
