/*
 * Supplies a SmartRefreshLayout header that is just a centered HHRefreshView inside a
 * LinearLayout, held fixed behind the content. The refresh layout's callbacks do nothing here:
 * drag, state and animation events are ignored, and autoOpen declines. onFinish returns 0, so the
 * layout waits no extra time before closing.
 */
package com.galmenix.app.patient.module.manager.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class HHRefreshHeader(context: Context): RefreshHeader {

    val refreshView: HHRefreshView
    val layout: LinearLayout

    init {
        refreshView = HHRefreshView(context)
        layout = LinearLayout(context)
        // The refresh view gets a fixed 100 by 100 pixels, not dp.
        val params = ViewGroup.LayoutParams(100, 100)
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50)
        layout.addView(refreshView, params)
        layout.gravity = Gravity.CENTER
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }

    override fun getView(): View {
        return layout
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // FixedBehind keeps the header still behind the content while the content slides over it.
        return SpinnerStyle.FixedBehind
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    /**
     * Horizontal drag is declined, so onHorizontalDrag below stays empty.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {

    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 0
    }
}
