/*
 * Shows a health-data web page in a WebView and opens links to any other URL in a separate browser
 * activity. On view creation the fragment registers with EventBus, calls loadData and gets an
 * HWHealth handle from HealthKit. loadData reuses the token cached in mAccessToken, or first asks
 * HHAccessTokenManager for one, then loads the page URL with the access token, user token and pid
 * as query parameters. A skeleton view covers the WebView until a page commit, page finish,
 * main-frame error or SSL error reveals it. sync30DayStep and onBindResult start health-data
 * queries only after checkAuthSuccess reports true.
 */
package com.galmenix.app.patient.module.iot.fragment

import android.content.Intent
import android.net.http.SslError
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.config.HHConfig
import com.galmenix.android.sdk.net.HHAccessTokenManager
import com.galmenix.android.sdk.net.HHTokenCallback
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.databinding.FragmentHealthHomeLayoutBinding
import com.galmenix.app.patient.module.iot.data.config.HealthApis
import com.galmenix.app.patient.module.iot.event.IotDataEvent
import com.galmenix.app.patient.module.iot.healthKit.HealthKit
import com.galmenix.app.patient.module.iot.healthKit.hw.HWHealth
import com.galmenix.app.patient.uikit.HHFragment
import com.galmenix.app.patient.uikit.browser.HPBrowserAct
import com.galmenix.app.patient.uikit.widget.HHWebSkeletonView
import com.orhanobut.logger.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthHomeFragment : HHFragment() {
    private var mBinding: FragmentHealthHomeLayoutBinding? = null
    private var mHWHealth: HWHealth? = null
    private var mSkeleton: HHWebSkeletonView? = null
    /**
     * Once this is non-empty, loadData skips ensureToken and builds the URL directly.
     */
    private var mAccessToken: String? = null
    /**
     * Does nothing if mHWHealth is null or the auth check reports false; the toast is shown right
     * after the query call starts, not after it returns results.
     */
    fun sync30DayStep() {
        mHWHealth?.apply {
            checkAuthSuccess { state ->
                if (state) {
                    mHWHealth?.queryDaysAgoStep()
                    Toast.makeText(context, "读取成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onCreateView(): View {
        // Inflated with no parent and not attached, so HHFragment receives a detached root view.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_health_home_layout, null, false)
        // Must run after inflation because initView reads mBinding.
        initView()
        return mBinding!!.root
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Registration here is paired with the unregister call in onDestroy.
        addEvent()
        loadData()
        // The state passed to this callback is ignored; mHWHealth stays null when no activity is
        // attached.
        activity?.let { mHWHealth = HealthKit.forRecord(it) { state ->

        } }
    }

    override fun onResume() {
        super.onResume()
        Logger.e("HealthHome OnResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        HHCommonUI.configWeb(mBinding?.healthWebView)
        mBinding?.healthWebView?.let {
            mSkeleton = HHWebSkeletonView.cover(it)
        }
        // Commit and finish both call reveal, so it may run twice for one page.
        mBinding?.healthWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading the URL itself.
                return filterSkipUrl(url)
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                HHWebSkeletonView.reveal(mBinding?.healthWebView, mSkeleton, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                HHWebSkeletonView.reveal(mBinding?.healthWebView, mSkeleton, url)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame == true) {
                    HHWebSkeletonView.reveal(mBinding?.healthWebView, mSkeleton)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any SSL error aborts that load instead of proceeding.
                handler?.cancel()
                HHWebSkeletonView.reveal(mBinding?.healthWebView, mSkeleton)
            }
        }
    }

    internal fun filterSkipUrl(url: String?): Boolean {
        // A URL containing the base health URL, such as the base plus "?accessToken=T", stays in
        // the WebView; any other URL, including null, goes to HPBrowserAct under the extra "URL".
        if (url != null && url.contains(HealthApis.healthDataUrl())) return false
        val intent = Intent(context, HPBrowserAct::class.java)
        intent.putExtra("URL", url)
        activity?.startActivity(intent)
        return true
    }

    private fun loadData() {
        // Fast path when a token is already cached, as on a reload after an IotDataEvent.
        if (!mAccessToken.isNullOrEmpty()) {
            val url = getHealthDataUrl()
            mBinding?.healthWebView?.loadUrl(url)
            // Only the part before '?' is logged, so the token parameters are not written to the
            // log.
            Logger.e("loadData url: ${url.substringBefore('?')}")
            return
        }
        // No token request is made while no activity is attached.
        activity?.let {
            HHAccessTokenManager.ensureToken(object : HHTokenCallback {
                override fun onToken(accessToken: String?, errorMessage: String?) {
                    // On failure the page stays unloaded; a later IotDataEvent runs loadData
                    // again.
                    if (accessToken.isNullOrEmpty()) {
                        Logger.e("HealthHomeFragment get access token failed: $errorMessage")
                        return
                    }
                    mAccessToken = accessToken
                    val url = getHealthDataUrl()
                    Logger.e("loadData url: ${url.substringBefore('?')}")
                    // getHealthDataUrl returns "" only when no token is cached.
                    if (url.isNotEmpty()) {
                        mBinding?.healthWebView?.loadUrl(url)
                    }
                }
            })
        }
    }

    /**
     * For base B, token T, user token U and pid P this yields
     * "B?accessToken=T&userToken=U&sdkProductId=P", with no URL encoding of the values.
     */
    private fun getHealthDataUrl(): String {
        if (mAccessToken.isNullOrEmpty()) return ""
        val baseUrl = HealthApis.healthDataUrl()
        val userToken = Caches.getUserToken(context)
        val pid = HHConfig.getPid()
        //在healthDataUrl 返回的url上添加参数
        return "$baseUrl?accessToken=$mAccessToken&userToken=$userToken&sdkProductId=$pid"
    }

    private fun addEvent() {
        EventBus.getDefault().register(this)
    }

    /**
     * Delivered on the main thread, so loadData can touch the WebView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: IotDataEvent) {
        Logger.e("receiver event data and load data")
        loadData()
    }

    fun onBindResult() {
        // Unlike sync30DayStep, this starts queryData and shows no toast.
        mHWHealth?.checkAuthSuccess { state ->
            if (state) {
                mHWHealth?.queryData()
            }
        }
    }
}
