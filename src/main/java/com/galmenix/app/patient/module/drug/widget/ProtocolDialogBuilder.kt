/*
 * Builds a QMUI dialog that shows a web page in a WebView, with a title, a progress bar, a status
 * layout and a skeleton cover over the page. Call setUrl and setShowTitle before the dialog
 * content is created, because onCreateContent reads both fields once and then starts the load. The
 * status layout starts out loading. The chrome client switches it to content at full progress, and
 * the WebView client lifts the skeleton or shows the error state. A link navigation with a
 * non-empty URL is handed to HPRoute.localWeb and the dialog closes.
 */
package com.galmenix.app.patient.module.drug.widget

import android.content.Context
import android.net.http.SslError
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.android.uikit.satusView.ProgressRelativeLayout
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.uikit.widget.HHWebSkeletonView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class ProtocolDialogBuilder(context: Context) : QMUIDialog.CustomDialogBuilder(context) {
    /**
     * While this is null, loadUrl does nothing, so the dialog and every retry stay in the loading
     * state.
     */
    private var mUrl: String? = null
    private var mWebView: WebView? = null
    private var mProgress: ProgressBar? = null
    private var mStatus: ProgressRelativeLayout? = null
    private var mSkeleton: HHWebSkeletonView? = null
    /**
     * Read only inside onCreateContent, so changing it after the content exists has no effect.
     */
    private var isShowTitle = true

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        val root: View =
            LayoutInflater.from(baseContext).inflate(R.layout.hp_drug_protocol_layout, parent, false)

        mWebView = root.findViewById(R.id.hp_web)
        val titleView: TextView = root.findViewById(R.id.hp_title)!!
        mProgress = root.findViewById(R.id.hp_progressbar)
        mStatus = root.findViewById(R.id.status)

        // The title is hidden by zero height rather than GONE, and the status layout is pulled up
        // 10 dp by a negative top margin, but only when its params are LinearLayout params.
        if (!isShowTitle) {
            titleView.layoutParams.height = 0
            val layoutParams = mStatus?.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.topMargin = 0 - QMUIDisplayHelper.dpToPx(10)
            layoutParams?.let {
                mStatus?.layoutParams = it
            }
        }

        // onProgressChanged swaps to content only while the status is still loading, so an error
        // shown before full progress is kept.
        mStatus?.showLoading()

        val closeBtn: Button = root.findViewById(R.id.hp_close_btn)!!
        closeBtn.setOnClickListener { dialog.dismiss() }
        HHCommonUI.configWeb(mWebView)
        mWebView?.let {
            // The skeleton covers the WebView until one of the reveal calls below lifts it.
            mSkeleton = HHWebSkeletonView.cover(it)
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                titleView.text = title
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mProgress?.progress = newProgress
                // Only an exact 100 hides the bar, and the retry in showError makes it visible
                // again.
                if (newProgress == 100) {
                    if (mStatus?.isLoading == true) {
                        mStatus?.showContent()
                    }
                    mProgress?.visibility = View.GONE
                }
            }
        }
        mWebView?.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the link itself. A null view or empty
            // URL shows the error and returns false, so the WebView goes on with that navigation.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (view != null && !TextUtils.isEmpty(url)) {
                    HPRoute.localWeb(view.context, url)
                    dialog.dismiss()
                    return true
                }
                showError()
                return false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame errors, or a null request, lift the skeleton and show the error
                // state.
                if (request == null || request.isForMainFrame) {
                    HHWebSkeletonView.reveal(mWebView, mSkeleton)
                    showError()
                }
            }

            // Both this and onPageFinished pass the URL to reveal, so whichever arrives first can
            // lift the skeleton.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                HHWebSkeletonView.reveal(mWebView, mSkeleton, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                HHWebSkeletonView.reveal(mWebView, mSkeleton, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // A page with a bad certificate is refused, as the app's other WebViews refuse it.
                handler?.cancel()
                // The skeleton is lifted as after an error, but the status is not switched to the
                // error state here.
                HHWebSkeletonView.reveal(mWebView, mSkeleton)
            }
        }

        loadUrl()
        return root
    }

    private fun loadUrl() {
        // Copying the mutable property to a local lets the null check smart-cast it.
        val url = mUrl
        if (url != null) {
            mWebView?.loadUrl(url)
        }
    }

    private fun showError() {
        mStatus?.showError(
            R.drawable.hh_loading_error,
            mStatus?.context?.getString(R.string.hp_protocol_dialog_fail)
        ) {
            // The retry puts the view back into loading and reloads the same mUrl, so the progress
            // callback can again switch it to content.
            mStatus?.showLoading()
            mProgress?.visibility = View.VISIBLE
            loadUrl()
        }
    }

    /**
     * Returns this so it can be chained with the other setters before the dialog is built.
     */
    fun setUrl(url: String): ProtocolDialogBuilder {
        mUrl = url
        return this
    }

    fun setShowTitle(show: Boolean): ProtocolDialogBuilder {
        isShowTitle = show
        return this
    }
}
