/*
 * Shows an agreement page in a WebView, with a toolbar and a progress bar. browser() puts the
 * title, page id and ref into the intent. onCreate sets the layout, finds the views and attaches
 * the WebView callbacks before initData reads those extras and loads the URL, because initData
 * needs mWebView to be found already. Back and the toolbar home button step back through WebView
 * history before leaving.
 */
package com.galmenix.sdk.privacysdk.browser

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galmenix.sdk.privacysdk.R
import com.galmenix.sdk.privacysdk.config.HHNetConstants
import com.galmenix.sdk.privacysdk.config.HHProtocolRef
import com.galmenix.sdk.privacysdk.config.HHRouteKeys
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.sdk.privacysdk.utils.HHStatusBarHelper
import com.orhanobut.logger.Logger

/**
 * 浏览器
 */
class HHBrowserAct : AppCompatActivity() {

    private var mWebView: WebView? = null

    private var mProgressBar: ProgressBar? = null

    /**
     * The caller's title; when it is set, it overrides any title the page reports.
     */
    private var mTitle: String? = null

    companion object {
        fun browser(context: Context, title: String?, pid: String, ref: HHProtocolRef = HHProtocolRef.D2D) {
            val intent = Intent(context, HHBrowserAct::class.java)
            // A null title is left out of the intent, so initData reads null and shows the loading
            // string until the page reports a title.
            if (title != null) {
                intent.putExtra(HHRouteKeys.TITLE.key, title)
            }
            intent.putExtra(HHRouteKeys.PID.key, pid)
            intent.putExtra(HHRouteKeys.REF.key, ref.value)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_privacy_browser_layout)
        initUI()
        initData()
    }

    override fun onBackPressed() {
        // Back walks the WebView history first and closes the activity only when there is no
        // history left.
        if (mWebView != null && mWebView!!.canGoBack()) {
            mWebView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow follows the same rule as Back, but calls finish directly.
                if (mWebView != null && mWebView!!.canGoBack()) {
                    mWebView?.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return false
    }

    private fun initUI() {
        initActionBar(findViewById(R.id.toolbar))
        mWebView = findViewById(R.id.webView)
        mProgressBar = findViewById(R.id.hh_progress)

        HHCommonUI.configWeb(mWebView)
        addWebCallback()
        HHStatusBarHelper.setStatusBarDarkMode(this)
    }

    private fun initActionBar(toolbar: Toolbar?) {
        if (toolbar == null) {
            return
        }
        setSupportActionBar(toolbar)
        initActionBar()
    }

    private fun initActionBar() {

        if (supportActionBar == null) {
            return
        }
        // Elevation is set only on API 21 and higher; a value of zero removes the toolbar shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportActionBar?.elevation = 0f
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun addWebCallback() {
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                mProgressBar?.progress = newProgress
                // The bar shows while loading and hides at 100; INVISIBLE keeps its layout space.
                if (newProgress == 100) {
                    mProgressBar?.visibility = View.INVISIBLE
                } else {
                    mProgressBar?.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Page titles are used only when the caller gave none; otherwise each page title
                // event re-applies the caller's title.
                if (TextUtils.isEmpty(mTitle)) {
                    setTitle(title)
                } else {
                    setTitle(mTitle)
                }
            }
        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // URLs that URLUtil accepts load in this WebView; for any other URL, returning
                // true stops the load and nothing opens it.
                if (URLUtil.isValidUrl(url)) return false
                return true
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {

            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // A page with a bad certificate is refused, as the app's other WebViews refuse it.
                handler.cancel()
            }
        }
    }

    private fun initData() {
        mTitle = intent.getStringExtra(HHRouteKeys.TITLE.key)
        // With no caller title, the loading string shows until onReceivedTitle replaces it.
        setTitle(if (TextUtils.isEmpty(mTitle)) getString(R.string.hh_privacy_loading) else mTitle)
        val docId = intent.getStringExtra(HHRouteKeys.PID.key)
        val protocolRef = intent.getStringExtra(HHRouteKeys.REF.key)
        // This uses the same host and query shape as HHPrivacySDK.baseUrl, except that ref is
        // added only when the extra is non-empty.
        val hostUrl = "https://agreement-host.example/patient_web/agreement/index.html?"
        val params = HashMap<String, Any>()
        if (!TextUtils.isEmpty(protocolRef)) {
            params.put("ref", protocolRef!!)
        }
        // The page id goes to commonParams as read from the intent, null included.
        val url = hostUrl + HHNetConstants.commonParams(this, params, docId)
        Logger.e("privacy url is ======= $url")
        mWebView?.loadUrl(url)
    }
}
