/*
 * Loading indicator that highlights one of three inflated image views at a time, moving the
 * highlight every 400 ms. start resets to the first view and begins a chain of coroutines in which
 * each step waits, advances selectedIndex, redraws on the main thread and schedules the next step.
 * stop clears isAnimation and cancels the pending job.
 */
package com.galmenix.app.patient.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.galmenix.app.patient.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HHLoadingSpin(context: Context, attributes: AttributeSet) : FrameLayout(context, attributes) {

    private var mDelayJob: Job? = null

    internal var selectedIndex: Int = 0
    internal var mViews: MutableList<ImageView>? = null
    internal var isAnimation: Boolean = false
    private val selectedIcon: Int = R.drawable.hh_loading_spin_blue
    private val normal: Int = R.drawable.hh_loading_spin_blue_normal

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.hh_loading_spin, this)
        mViews = arrayListOf(
                findViewById(R.id.spin_1),
                findViewById(R.id.spin_2),
                findViewById(R.id.spin_3)
        )
    }

    fun start() {
        // Cancelling first keeps two chains from advancing the index at once when start is called
        // repeatedly.
        mDelayJob?.cancel()
        selectedIndex = 0
        isAnimation = true
        updateUI()
        doStart()
    }

    fun stop() {
        isAnimation = false
        mDelayJob?.cancel()
    }

    internal fun doStart() {
        // The wait and the index change run on GlobalScope's default dispatcher; only the redraw
        // moves to the main thread.
        mDelayJob = GlobalScope.launch {
            delay(400)
            // Wraps around: with three views the index runs 0, 1, 2, 0; with no views it stays 0.
            if (selectedIndex + 1 < (mViews?.size ?: 0))
                selectedIndex++
            else
                selectedIndex = 0
            launch (Dispatchers.Main) {
                updateUI()
                // This main-thread job is a child of mDelayJob, so cancelling it also drops
                // a pending step; isAnimation still ends the chain after stop().
                if (isAnimation) doStart()
            }
        }
    }

    internal fun updateUI() {
        mViews?.forEachIndexed { index, view ->
            if (index == selectedIndex) {
                view.setImageResource(selectedIcon)
            } else {
                view.setImageResource(normal)
            }
        }
    }

}
