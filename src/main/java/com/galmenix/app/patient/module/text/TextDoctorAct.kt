/*
 * Hosts a web page in a bridge-enabled WebView and routes its links, file uploads and call
 * requests to native code. onCreate sets up the WebView, covers it with a skeleton until the page
 * shows or fails, installs the chrome and client callbacks plus the "start" bridge handler, and
 * only then loads the page. A file-chooser request is held in mFileCallback while a bottom sheet
 * and a camera or gallery activity run, and onActivityResult must answer it. Pressing back, or
 * staying in the background for 10 seconds, queries for an open text order and hangs it up.
 * isInVideo stops that background timer while a call started from the page is running, and
 * onResume clears it.
 */
package com.galmenix.app.patient.module.text

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.galmenix.android.sdk.HHDoctor
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.android.volley.VolleyError
import com.galmenix.android.sdk.base.utils.HHActivityCompat
import com.galmenix.android.sdk.base.utils.Maps
import com.galmenix.android.sdk.config.NetEnvironmental
import com.galmenix.android.sdk.listener.HHCallListener
import com.galmenix.android.sdk.log.HHStatistics
import com.galmenix.android.sdk.module.SDKRoute
import com.galmenix.android.sdk.module.medicRecord.MatisseGlide
import com.galmenix.android.sdk.module.permission.PermissionUtils
import com.galmenix.android.sdk.module.video.data.HangUpNet
import com.galmenix.android.uikit.HHBindActivity
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.AndroidQImagePath
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.databinding.ActivityTextDoctorLayoutBinding
import com.galmenix.app.patient.module.text.data.CheckStatus
import com.galmenix.app.patient.module.text.data.CheckTextOrder
import com.galmenix.app.patient.module.user.data.UserCache
import com.galmenix.app.patient.uikit.widget.HHWebSkeletonView
import com.galmenix.app.patient.uikit.widget.qmExtension.BottomListBuilder
import com.galmenix.matisse.Matisse
import com.galmenix.matisse.MimeType
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 图文医生
 */
class TextDoctorAct : HHBindActivity() {
    /**
     * Starts the screen with a plain intent and no extras; everything the page needs is put into
     * the URL built by loadUrl.
     */
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TextDoctorAct::class.java)
            context.startActivity(intent)
        }
    }

    private var mBinding: ActivityTextDoctorLayoutBinding? = null
    private var mSkeleton: HHWebSkeletonView? = null
    /**
     * Holds the WebView's pending file-chooser callback from onShowFileChooser until the
     * permission branch, the sheet's cancel listener or onActivityResult answers it with URIs or
     * null.
     */
    private var mFileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Photo path returned by SDKRoute.onTakePhoto, read back when the TAKE_PHOTO result arrives.
     */
    private var mTakePath: String? = null
    /**
     * Background hang-up timer: started in onPause, cancelled in onResume and onDestroy.
     */
    private var mJob: Job? = null
    /**
     * Set by the call listener's onStart, so the pause caused by opening the call screen does not
     * start the timer; onResume resets it.
     */
    private var isInVideo = false // 针对javascript视频通话

    /**
     * Lazy, so the speed tester is only built when the page first calls the "start" handler.
     */
    private val mSpeedTest by lazy { TrtcNetSpeed(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_text_doctor_layout)
        initActionBar(mBinding?.toolbar)
        mBinding?.webView?.let {
            HHCommonUI.configWeb(it)
            // The skeleton covers the configured WebView, and mSkeleton is passed to every later
            // reveal call so it can be removed.
            mSkeleton = HHWebSkeletonView.cover(it)
        }
        // The callbacks are installed before loadUrl so that progress and errors of the first load
        // are caught.
        addWebCallback()
        loadUrl()
    }

    private fun loadUrl() {
        mBinding?.webviewProgressbar?.visibility = View.VISIBLE
        // random takes the current time in milliseconds so each load has a distinct URL. If no
        // user info is cached, the string template inserts the text null as the token.
        val url = baseUrl() + "?sdkProductId=3001&hhUserToken=${UserCache.getUserInfo(this)?.userToken}&random=${System.currentTimeMillis()}&isDebug=false"
        mBinding?.webView?.loadUrl(url)
    }

    private fun baseUrl(): String {
        // Both environments use the same page path and differ only in host.
        return if (NetEnvironmental.isTest()) {
            "https://test.hh-medic.com/client-sdk-1/#/pages/doctor/doctor"
        } else {
            "https://sec.hh-medic.com/client-sdk-1/#/pages/doctor/doctor"
        }
    }

    // 进入后台10秒后检查订单并挂断
    override fun onPause() {
        super.onPause()
        // Runs after super.onPause; startJob itself skips the timer while a call is active.
        startJob()
    }

    override fun onResume() {
        super.onResume()
        // A resume within 10 seconds cancels the pending check. Resetting isInVideo lets the next
        // pause start the timer again.
        mJob?.cancel()
        isInVideo = false
    }

    private fun startJob() {
        if (isInVideo) return
        // Example: pause at 0 s and resume at 6 s, and the job is cancelled during delay. Resume
        // at 12 s, and the order check has already run.
        mJob = GlobalScope.launch(Dispatchers.IO) {
            delay(10_000)
            hangupWhenPause()
        }
    }

    private fun addWebCallback() {
        mBinding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                setLoadProgress(newProgress)
            }

            // Returning true means the app shows its own chooser. The WebView expects
            // onReceiveValue to be called, with null on cancel, before it will open another
            // chooser.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                mFileCallback = filePathCallback
                doSelectImageAlert()
                return true
            }
        }
        mBinding?.webView?.webViewClient = object : BridgeWebViewClient(mBinding?.webView) {

            // Older overload for main-frame errors. The retry button reloads the failing URL, and
            // the skeleton is removed so the error view is visible.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                Logger.e("onReceivedError error:" + description)
                mBinding?.status?.showError(R.drawable.hh_loading_error, getString(R.string.hp_protocol_dialog_fail)) { doReload(failingUrl) }
                HHWebSkeletonView.reveal(mBinding?.webView, mSkeleton)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame failures show the retry view and uncover the page; failed
                // subresources are ignored.
                if (request?.isForMainFrame == true) {
                    mBinding?.status?.showError(R.drawable.hh_loading_error, getString(R.string.hp_protocol_dialog_fail)) { doReload(request.url?.toString()) }
                    HHWebSkeletonView.reveal(mBinding?.webView, mSkeleton)
                }
            }

            // Revealing in both onPageCommitVisible and onPageFinished removes the skeleton as
            // soon as content can be drawn, with onPageFinished as the later fallback.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                HHWebSkeletonView.reveal(mBinding?.webView, mSkeleton, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                HHWebSkeletonView.reveal(mBinding?.webView, mSkeleton, url)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling stops the load on any certificate error; the skeleton is still
                // revealed so the screen is not left covered.
                handler?.cancel()
                HHWebSkeletonView.reveal(mBinding?.webView, mSkeleton)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Any URL that URLUtil accepts (http, https, file, content, about, javascript and
                // similar) opens in a separate in-app browser instead of this WebView. So the
                // hhdoctor check below only sees strings that URLUtil rejects.
                if(URLUtil.isValidUrl(url)) {
                    this@TextDoctorAct.forHHBrowser(url)
                    return true
                }
                if (url?.startsWith("hhdoctor://call", true) == true) {
                    this@TextDoctorAct.doCall(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        // The JS data and callback are not used. The page gets its answer through send2Js, and
        // only after the speed test reports success; a failed test sends nothing back.
        mBinding?.webView?.registerHandler("start", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Logger.e("get js data")
                mSpeedTest.start {
                    if (it) {
                        Logger.e("speed is success")
                        send2Js()
                    }
                }
            }
        })
    }

    private fun doCall(url: String?) {
        Logger.e("hh_url ----->call")
        val uri = Uri.parse(url)
        var userToken = uri?.getQueryParameter("callUserToken")
        // The statistics event is sent before the token check, for every call request.
        HHStatistics.send(this, Maps.of("action", "call", "source", "text"))
        if (TextUtils.isEmpty(userToken)) {
            userToken = UserCache.getUserInfo(this)?.userToken ?: ""
        }
        HHDoctor.call(this, userToken, object : HHCallListener {
            override fun onStart(orderId: String?) {
                // Of all the listener events, only onStart has an effect: it stops the background
                // timer from starting while the call screen covers this activity.
                isInVideo = true
            }

            override fun onCallSuccess() {
            }

            override fun onCalling() {
            }

            override fun onCancel() {
            }

            override fun onFail(code: Int) {
            }

            override fun onFinish() {
            }

            override fun onInTheCall() {
            }

            override fun onLineUp() {
            }

            override fun onLineUpTimeout() {
            }
        })
    }

    private fun send2Js() {
        // Calls the page's showVideoCall handler with the payload "speed"; the page's reply is
        // only logged.
        mBinding?.webView?.callHandler("showVideoCall", "speed") {
            Logger.e("send2Js callback")
        }
    }

    private fun forHHBrowser(url: String?) {
        HPRoute.localWebIgnoreParam(this, url)
    }

    private fun doReload(url: String?) {
        // A null URL makes the retry do nothing, and the error view stays.
        url ?: return
        mBinding?.status?.showLoading()
        mBinding?.webView?.loadUrl(url)
    }

    private fun setLoadProgress(newProgress: Int) {
        mBinding?.webviewProgressbar?.progress = newProgress
        // At 100 the bar hides and the loading status set by doReload turns into content. Any
        // other value, for example 40, keeps the bar visible.
        if (newProgress == 100) {
            if (mBinding?.status?.isLoading == true) {
                mBinding?.status?.showContent()
            }
            mBinding?.webviewProgressbar?.visibility = View.INVISIBLE
        } else {
            mBinding?.webviewProgressbar?.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home arrow takes the same order check as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called. The screen closes only through the finish calls in
        // checkIsInOrder, doHangup or the auto-hangup dialog.
        checkIsInOrder()
    }

    private fun checkIsInOrder() {
        showProgress()
        HHNetFetch.request(this, CheckTextOrder(), Response.Listener { data: CheckStatus? ->
            dismissProgrss()
            // A null or empty orderId means no open order, so the screen closes. Otherwise the
            // user is asked whether to hang up.
            if (data?.orderId.isNullOrEmpty()) {
                finish()
            } else {
                alertHangup(data?.orderId ?: "")
            }
        }, Response.ErrorListener { e: VolleyError? ->
            dismissProgrss()
            // On a network error the message is shown and the screen still closes.
            errorTips(HHNetErrorHelper.getMessage(this, e))
            finish()
        })
    }

    private fun alertHangup(orderId: String) {
        try {
            // Skips the dialog if the activity is already finishing or destroyed. Any exception is
            // only logged, and the screen stays open.
            if (HHActivityCompat.isDead(this)) return
            QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.hh_text_doctor_alert_hangup_msg)
                    .addAction(0, R.string.hh_text_doctor_alert_do_hangup) { dialog, _ ->
                        dialog.dismiss()
                        // Only the first action hangs up. The cancel action just closes the
                        // dialog, leaving the user on the page with the order open.
                        doHangup(orderId)
                    }
                    .addAction(R.string.hh_text_doctor_alert_cancel_hangup) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
        } catch (e: Exception) {
            Logger.e("alertHangup error:" + e.message)
        }
    }

    private fun doHangup(orderId: String) {
        val builder = HangUpNet.HangUpBuilder(this).setOrderId(orderId)
        // Passes null listeners and finishes right away without waiting for the hang-up result.
        HangUpNet.interrupt(builder.builder(), null, null)
        finish()
    }

    private fun doSelectImageAlert() {
        // If any of the three permissions is missing, they are requested and the chooser is
        // answered with null at once. The page must then open the chooser again once they are
        // granted.
        if (!PermissionUtils.haveCamera(this) || !PermissionUtils.haveReadSdcard(this) || !PermissionUtils.haveWriteSdCard(this)) {
            PermissionUtils.askMediaPermissions(this)
            try {
                mFileCallback?.onReceiveValue(null)
            } catch (e: Exception) {
                Logger.e("onActivityResult else error:" + e.localizedMessage)
            }
            return
        }
        val items = resources.getStringArray(R.array.hp_select_photo)
        val builder = BottomListBuilder(this)
        for (item in items) {
            builder.addItem(item)
        }
        builder.setTitle(R.string.hp_select_photo_title)
        builder.isCloseTouchOutSide = true
        // Cancelling the sheet answers the pending chooser with null.
        builder.addOnCancelListener {
            mFileCallback?.onReceiveValue(null)
        }
        val dialog = builder
                .setOnSheetItemClickListener(object : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                    override fun onClick(dialog: QMUIBottomSheet, itemView: View, position: Int, tag: String?) {
                        try {
                            // The position follows the order of the hp_select_photo array: 0 takes
                            // a photo, 1 opens the gallery, and any other position only closes the
                            // sheet.
                            when (position) {
                                0 -> mTakePath = SDKRoute.onTakePhoto(this@TextDoctorAct)
                                1 -> pickers(this@TextDoctorAct)
                            }
                            dialog.dismiss()
                        } catch (e: Exception) {
                            Logger.e("QMUIBottomSheet click listener error:" + e.message)
                        }
                    }
                }).build()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun pickers(activity: Activity) {
        // Allows a single image only; the result comes back under SDKRoute.SELECT_PHOTO.
        Matisse.from(activity)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .showSingleMediaType(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.65f)
                .imageEngine(MatisseGlide())
                .forResult(SDKRoute.SELECT_PHOTO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as backing out of the camera, answers the chooser
        // with null.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // 拍照
                SDKRoute.TAKE_PHOTO -> {
                    try {
                        val result = mTakePath
                        // If the photo path or the callback is missing, nothing is sent.
                        if (null != result && null != mFileCallback) {
                            val data1 = arrayOf(Uri.fromFile(File(result)))
                            mFileCallback?.onReceiveValue(data1)
                        }
                    } catch (e: Exception) {
                        Logger.e("onActivityResult error:" + e.localizedMessage)
                    }
                }
                // 相册选图
                SDKRoute.SELECT_PHOTO -> {
                    try {
                        // A null intent leaves selected as null, so uris stays empty and the
                        // chooser gets null.
                        val selected = data?.let { AndroidQImagePath.photoPaths(this, it) }
                        val uris = ArrayList<Uri>()
                        selected?.let {
                            for (path in it) {
                                uris.add(Uri.fromFile(File(path)))
                            }
                        }
                        // An empty selection answers the callback with null.
                        mFileCallback?.onReceiveValue(if (uris.isNotEmpty()) uris.toTypedArray() else null)
                    } catch (e: Exception) {
                        Logger.e("onActivityResult error:" + e.localizedMessage)
                    }
                }
            }
        } else {
            try {
                mFileCallback?.onReceiveValue(null)
            } catch (e: Exception) {
                Logger.e("onActivityResult else error:" + e.localizedMessage)
            }
        }
        // super runs last, after the chooser has been answered in every branch.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun hangupWhenPause() {
        // Same order query as checkIsInOrder, but run from the background timer. Errors are
        // ignored, and an empty order leaves the screen as it is.
        HHNetFetch.request(this, CheckTextOrder(), Response.Listener { data: CheckStatus? ->
            dismissProgrss()
            data?.orderId?.takeIf { it.isNotEmpty() }?.let {
                doHangupNet(it)
            }
        }, Response.ErrorListener { _: VolleyError? ->
            // do nothing when error
        })
    }

    private fun doHangupNet(orderId: String) {
        val builder = HangUpNet.HangUpBuilder(this).setOrderId(orderId)
                .setReason("压后台10秒挂断")
        // The hang-up is sent without listeners before the dialog appears. If the activity is dead
        // the method returns without calling finish; if showing the dialog throws, the screen
        // still closes.
        HangUpNet.interrupt(builder.builder(), null, null)
        try {
            if (HHActivityCompat.isDead(this)) return
            QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(R.string.hh_text_doctor_alert_auto_hangup)
                    .setCanceledOnTouchOutside(false)
                    .addAction(0, R.string.hh_alert_i_known) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }.show()
        } catch (e: Exception) {
            Logger.e("doHangupNet error:" + e.message)
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling the timer stops an order check from running after destroy. The WebView is
        // destroyed before super.onDestroy.
        mJob?.cancel()
        mBinding?.webView?.destroy()
        super.onDestroy()
    }
}
