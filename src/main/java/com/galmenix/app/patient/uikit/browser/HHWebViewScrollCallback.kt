/*
 * Receives per-event scroll deltas in pixels from HHWebView.onScrollChanged.
 */
package com.galmenix.app.patient.uikit.browser

interface HHWebViewScrollCallback {
    fun onScroll(dx: Int, dy: Int)
}
