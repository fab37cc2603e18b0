/*
 * Runs a device-binding screen. Once location and Bluetooth permissions are granted it starts an
 * SDK scan, waits a timeout that depends on the source, then reads the scanned name and either
 * sets step to FindDevice or shows a retry dialog. Starting a bind registers a callback that maps
 * each SDK bind stage onto step, showBinding and the error tips. On success it passes the device
 * MAC to BluetoothDeviceDC.bind, and step becomes BindComplete only when that call reports
 * success. The observable fields are the state the screen reads, and doDestroy cancels the pending
 * check and stops scanning.
 */
package com.galmenix.app.patient.module.iot.vm

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.uikit.HHCommonUI
import com.galmenix.app.patient.R
import com.galmenix.app.patient.common.Handlers
import com.galmenix.app.patient.module.iot.data.BluetoothDeviceDC
import com.galmenix.app.patient.module.iot.sdk.IoTSdk
import com.galmenix.app.patient.module.iot.sdk.IotBindStep
import com.galmenix.app.patient.uikit.HPViewModel
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.yanzhenjie.permission.AndPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindDeviceVM(context: Context?, private val deviceType: HHDeviceType, private val source: DeviceSource,
                   private val showInput: (() -> Unit)?) : HPViewModel(context) {
    var step: ObservableField<BindStep> = ObservableField()
    var mSearchJob: Job? = null
    var mBack : (() -> Unit)? = null
    val errorTips = ObservableField<String>()
    val showErrorTips = ObservableBoolean(false)
    val deviceName = ObservableField<String>()
    /**
     * Created lazily from source on first use, and the same instance then serves scanning,
     * binding, MAC lookup and stopScan, so what one scan finds carries into the bind.
     */
    private val mIotSdk by lazy {
        IoTSdk.create(source)
    }
    var onChangeIcon: (() -> Unit)? = null

    fun doSearchDevice() {
        mIotSdk.scan(mContext, deviceType)
        checkSearchResult()
    }

    private fun checkSearchResult() {
        // GlobalScope does not follow this view model's lifetime, so the job is kept for doDestroy
        // to cancel; otherwise the delayed check could still open a dialog after the screen has
        // closed.
        mSearchJob = GlobalScope.launch(Dispatchers.IO) {
            delay(getTimeout())
            // Hops to Main because the check shows dialogs and updates observable fields.
            withContext(Dispatchers.Main) {
                doCheckWhenDelay()
            }
        }
    }

    private fun doCheckWhenDelay() {
        val name = mIotSdk.getScanDeviceName()
        // No name after the timeout counts as nothing found; Cancel calls mBack, and Retry goes
        // back through the permission request before scanning again.
        if (name == null) {
            alertCannotFindDevice()
            return
        }
        deviceName.set(mContext.getString(R.string.hh_search_device_result, name))
        step.set(BindStep.FindDevice)
        onChangeIcon?.invoke()
    }

    /**
     * For example, LS waits 5000 ms and every other source waits 10000 ms.
     */
    private fun getTimeout() = if(source == DeviceSource.LS) 5000L else 10000L

    private fun alertCannotFindDevice() {
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hh_iot_search_list_empty)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(R.string.hp_cancel) { dialog, _ ->
                    dialog.dismiss()
                    mBack?.invoke()
                }
                .addAction(R.string.hh_iot_search_re_try) { dialog, _ ->
                    dialog.dismiss()
                    doRequestPermission()
                }
                .show()
    }

    /**
     * A grant starts a scan and a denial opens a dialog whose Retry returns here, so the user
     * either keeps retrying or leaves through mBack.
     */
    fun doRequestPermission() {
        AndPermission.with(mContext)
                .runtime()
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH")
                .onGranted {
                    doSearchDevice()
                }
                .onDenied {
                    permissionError()
                }
                .start()
    }

    private fun permissionError() {
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(R.string.hh_iot_permission_tips)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction(R.string.hp_cancel) { dialog, _ ->
                    dialog.dismiss()
                    mBack?.invoke()
                }
                .addAction(R.string.hh_iot_search_re_try) { dialog, _ ->
                    dialog.dismiss()
                    doRequestPermission()
                }
                .show()
    }

    val showBinding = ObservableBoolean(false)
    val onStartBindClick = View.OnClickListener {
        doStartBind()
    }

    private fun doStartBind() {
        // The callback can fire once per stage. INPUT calls showInput, and the code the user types
        // comes back through inputCode to the same SDK instance.
        mIotSdk.bind {
            when (it) {
                IotBindStep.INPUT -> {
                    step.set(BindStep.InputCode)
                    showInput?.invoke()
                }
                IotBindStep.BINDING -> {
                    showBinding.set(true)
                }
                IotBindStep.SUCCESS -> {
                    Handlers.sharedHandler(mContext).post {
                        HHCommonUI.closeSoftKeyboard(mContext)
                    }
                    bindSuccess(mIotSdk.getDeviceMac())
                }
                IotBindStep.CODE_ERROR -> {
                    Handlers.sharedHandler(mContext).post {
                        HHCommonUI.closeSoftKeyboard(mContext)
                    }
                    setErrorTips(mContext?.getString(R.string.hh_iot_random_miss_match))
                }
                IotBindStep.FAIL -> {
                    Handlers.sharedHandler(mContext).post {
                        HHCommonUI.closeSoftKeyboard(mContext)
                    }
                    setErrorTips(mContext?.getString(R.string.hh_iot_bind_error))
                }
            }
        }
    }

    /**
     * Errors are cleared here, so showErrorTips turns false while the bind call is still pending.
     */
    private fun bindSuccess(mac: String?) {
        doBindNet(mac)
        setErrorTips("")
        Logger.e("cache device mac $mac")
    }

    private fun doBindNet(device: String?) {
        showProgress()
        val dc = BluetoothDeviceDC(mContext)
        val typeStr = getDeviceTypeStr()
        // A null MAC is sent as the literal "mac_error". The type and source are passed as their
        // value fields.
        dc.bind(device?: "mac_error", typeStr, source.value) { success: Boolean, info: String? ->
            dismissProgrss()
            when {
                // Only success advances step; on failure the returned info is shown as a toast and
                // step stays where it was.
                success -> step.set(BindStep.BindComplete)
                else -> mContext?.let {
                    Toast.makeText(it, info, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun getDeviceTypeStr() = deviceType.value

    val deviceIcon : Int get() {
        // Every type except BLOOD uses the bracelet icon. BLOOD uses the search-result icon for
        // SANNUO and the large blood icon for other sources.
        var res = R.drawable.hh_icon_bracelet
        when(deviceType) {
            HHDeviceType.BLOOD -> {
                res = if(source == DeviceSource.SANNUO) R.drawable.hh_iot_icon_search_result
                else R.drawable.hh_iot_bind_blood_icon_big
            }
            else -> {}
        }
        return res
    }

    val resultTips : Int get() {
        var res = R.string.hh_search_to_bind
        when(deviceType) {
            // BLOOD from SANNUO keeps the generic search-to-bind tip.
            HHDeviceType.BLOOD -> res = if(source != DeviceSource.SANNUO) R.string.hh_iot_blood_bind_tips
            else res
            else -> {}
        }
        return res
    }

    val searchTips : Int get() {
        var res = R.string.hh_search_device_tip
        when(deviceType) {
            HHDeviceType.BLOOD -> res = R.string.hh_iot_scan_blood_tips
            else -> {}
        }
        return res
    }

    fun doDestroy() {
        // Any exception from cancelling or stopping the scan is logged and not rethrown.
        try {
            mSearchJob?.cancel()
            mIotSdk.stopScan()
        } catch (e: Exception) {
            Logger.e("Search Device onDestroy error:${e.message}")
        }
    }

    fun inputCode(code: String?) {
        // A null code is dropped without reaching the SDK.
        code?.let {
            mIotSdk.inputRandomCode(code)
        }
    }

    private fun setErrorTips(tips: String?) {
        errorTips.set(tips)
        // Visibility follows the text: a null or empty tip hides the error.
        showErrorTips.set(!TextUtils.isEmpty(tips))
    }
}
