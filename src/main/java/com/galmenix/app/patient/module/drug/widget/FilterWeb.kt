/*
 * A WebView client that sends every non-empty link to the app's local web route and reports it
 * through callback. Load errors are reported through errorCallback.
 */
package com.galmenix.app.patient.module.drug.widget

import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmenix.app.patient.application.HPRoute

class FilterWeb(val callback: () -> Unit, private val errorCallback: () -> Unit): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        if (view != null && !TextUtils.isEmpty(url)) {
            HPRoute.localWeb(view.context, url)
            callback.invoke()
        }
        // Returning false also lets the WebView load the url itself.
        return false
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        errorCallback.invoke()
    }
}
