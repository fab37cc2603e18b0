/*
 * Runs a camera scanner that decodes QR and common barcodes, also from a gallery image, and acts
 * on the decoded text according to the chosen mode. startQR puts the mode number in the intent,
 * initData turns it into mQRType, and each decoded string reaches onScanQRCodeSuccess, which
 * either opens it as a web page or posts it for activation. Activation goes through a lazily built
 * ActiveDC; on success the user info is reloaded before returning to the main screen, while
 * failure shows a dialog that closes this screen. The camera runs only between onStart and onStop.
 */
package com.galmenix.app.patient.module.qr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHActivity
import com.galmenix.app.patient.R
import com.galmenix.app.patient.application.HPRoute
import com.galmenix.app.patient.module.user.data.UserInfoDC
import com.galmenix.app.patient.module.vip.viewModel.VipObserver
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.util.ArrayList
import java.util.EnumMap

class HPQRAct : HHActivity(), QRCodeView.Delegate {
    private var mQRView: ZXingView? = null
    private var mDC: ActiveDC? = null
    private var mQRType = HHQRType.Activate

    companion object {
        /**
         * Callers that only scan activation codes can omit type; passing URL stores 2 under the
         * key type.
         */
        fun startQR(context: Context, type: HHQRType = HHQRType.Activate) {
            val intent = Intent(context, HPQRAct::class.java)
            intent.putExtra("type", type.type)
            context.startActivity(intent)

        }
    }

    override fun bindContentlayout(): Int {
        return R.layout.activity_qr_layout
    }

    override fun initView() {
        //初始化状态栏文字颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        initActionBar(findViewById<Toolbar>(R.id.toolbar))
        mQRView = findViewById(R.id.zxingview)
        mQRView?.setDelegate(this)

        //限定解析的格式
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(DecodeHintType::class.java)
        val formats: MutableList<BarcodeFormat> = ArrayList()
        formats.add(BarcodeFormat.QR_CODE)
        formats.add(BarcodeFormat.UPC_A)
        formats.add(BarcodeFormat.EAN_13)
        formats.add(BarcodeFormat.CODE_128)
        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        hints[DecodeHintType.TRY_HARDER] = true//花更多时间用于寻找图上的编码，优化准确性，但不优化速度
        // ZXing's PURE_BARCODE hint marks the image as containing nothing but the barcode itself.
        hints[DecodeHintType.PURE_BARCODE] = true
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        mQRView?.setType(BarcodeType.ALL, hints) //设置扫描格式
    }

    override fun initData() {
        super.initData()
        // Logs the raw extra with 0 as fallback, unlike the next line, which falls back to
        // Activate's 1.
        Logger.e(intent.getIntExtra("type", 0).toString())
        val type = intent.getIntExtra("type", HHQRType.Activate.type)
        // A number matching neither mode leaves mQRType at its Activate default.
        when (type) {
            HHQRType.Activate.type -> {
                mQRType = HHQRType.Activate
            }
            HHQRType.URL.type -> {
                mQRType = HHQRType.URL
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hp_gallery, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the gallery item; every other item goes to the base handling.
        return if (item.itemId == R.id.gallery) {
            onRequestGallery()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Camera and spotting restart on every onStart, so coming back from the picker or another
        // app resumes scanning.
        mQRView?.startCamera()
        mQRView?.startSpotAndShowRect()
    }

    override fun onStop() {
        mQRView?.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mQRView?.onDestroy()
        super.onDestroy()
    }

    private fun onRequestGallery() {
        // Both storage permissions are requested at runtime; granting opens the picker, denial
        // shows the gallery permission tip instead.
        AndPermission.with(this)
            .runtime()
            .permission(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
            )
            .onGranted(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    doForGallery()
                }
            })
            .onDenied(object : Action<List<String>> {
                override fun onAction(data: List<String>) {
                    errorTips(R.string.hh_permission_gallery)
                }
            })
            .start()
    }

    private fun doForGallery() {
        HPRoute.onPicker(this)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    private fun forwardWeb(url: String) {
        // Finishing first means going back from the web page skips the scanner.
        finish()
        HPRoute.localWeb(this, url)
    }

    private fun onActive(url: String) {
        // The progress indicator stays up until the listener reports, which then routes to the
        // success or failure path.
        showProgress()
        val dc = getDC()
        dc?.doActive(url, object : HHDataControllerListener {
            override fun onResult(success: Boolean, tips: String?) {
                dismissProgrss()
                if (success) activeSuccess() else activeFail(tips)
            }
        })
    }

    private fun getDC(): ActiveDC? {
        // Built on first use and reused, so activeSuccess reads mData from the same controller
        // that ran doActive.
        if (mDC == null) mDC = ActiveDC(this)
        return mDC
    }

    private fun activeSuccess() {
        val dc = getDC()
        val tips = dc?.mData?.tips
        // Null or empty tips skip the dialog and go straight to refreshing user info.
        if (TextUtils.isEmpty(tips)) {
            refreshUserInfo()
        } else {
            // VIP observers are notified only on this branch, before the user confirms the dialog.
            VipObserver.send()
            // The dialog can't be cancelled by back or outside taps, so OK is the only way on to
            // the refresh.
            QMUIDialog.MessageDialogBuilder(this)
                .setMessage(tips)
                .addAction(R.string.hp_alert_ok, object : QMUIDialogAction.ActionListener {
                    override fun onClick(dialog: QMUIDialog?, index: Int) {
                        dialog?.dismiss()
                        refreshUserInfo()
                    }
                })
                .show()
                .setCancelable(false)
        }
    }

    private fun activeFail(tips: String?) {
        // Non-cancelable like the success dialog; acknowledging closes the scanner rather than
        // letting the user scan again.
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage(tips)
            .addAction(R.string.hp_know, object : QMUIDialogAction.ActionListener {
                override fun onClick(dialog: QMUIDialog?, index: Int) {
                    dialog?.dismiss()
                    finish()
                }
            })
            .show()
            .setCancelable(false)
    }

    private fun refreshUserInfo() {
        showProgress()
        // A fresh UserInfoDC per call; only a successful reload goes back to main, a failure
        // leaves the user here with the tip.
        val dc = UserInfoDC(this)
        dc.getUserInfo(object : HHDataControllerListener {
            override fun onResult(success: Boolean, tips: String?) {
                dismissProgrss()
                if (success) {
                    HPRoute.backMain(this@HPQRAct)
                } else {
                    errorTips(tips)
                }

            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Spotting restarts for every returned result, including a cancelled picker; any request
        // code with RESULT_OK and data is treated as a picked image.
        mQRView?.startSpotAndShowRect()
        if (resultCode == Activity.RESULT_OK && data != null) {
            doParserFromLocal(data.data)
        }
    }

    private fun doParserFromLocal(uri: Uri?) {
        // A result without a URI is ignored silently.
        if (uri == null) return
        try {
            showProgress()
            // Glide loads asynchronously, so the try only covers errors raised while setting up
            // the load, not failures inside the callbacks.
            Glide.with(this)
                .asBitmap()
                .load(uri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed load only hides progress; no message is shown.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        dismissProgrss()
                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        dismissProgrss()
                        // The decoded text comes back through the same delegate as live scans, so
                        // the mode logic in onScanQRCodeSuccess applies to gallery images too.
                        mQRView?.decodeQRCode(resource)
                    }
                })
        }catch (e: Exception){
            dismissProgrss()
            // Logs only when the exception carries a message.
            e.message?.let { Logger.e("扫码出错 $e") }
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // Null and empty results are dropped; the inner null check is there for Kotlin's smart
        // cast.
        if (!TextUtils.isEmpty(result)) {
            if (result != null) when(mQRType){
                HHQRType.Activate -> onActive(result)
                HHQRType.URL -> forwardWeb(result)
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        // Only a tip is shown when the camera can't be opened; the screen stays open.
        errorTips(R.string.hp_qr_error)
    }
}
