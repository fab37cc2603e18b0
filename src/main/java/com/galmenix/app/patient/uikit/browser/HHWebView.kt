/*
 * Subclasses the platform WebView so that, after the normal scroll handling runs, any registered
 * HHWebViewScrollCallback gets the change in horizontal and vertical offset.
 */
package com.galmenix.app.patient.uikit.browser

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView that reports its scroll deltas to an optional callback
 * */

class HHWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):WebView(context, attrs, defStyleAttr) {
    private var mScrollCallback: HHWebViewScrollCallback? = null

    /**
     * Replaces any earlier callback, since only one is held, and passing null stops reporting.
     */
    fun addScrollCallback(scrollCallback: HHWebViewScrollCallback?) {
        mScrollCallback = scrollCallback
    }

    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        // Deltas are the new offset minus the old one, so scrolling from t=100 to t=140 yields
        // dy=40.
        mScrollCallback?.onScroll(l - oldL, t - oldT)
    }
}
