/*
 * Builds the fixed list of supported IoT devices and marks each one bound or unbound from the
 * server's bound-device data. checkIsBind stores a callback and starts doUpdate. doUpdate fetches
 * bound devices through GetDevicesDC, then rebuilds the list and fires the callback. doUnBind
 * looks up the bound id for one row, unbinds it through the device SDK and the server, and on
 * success runs doUpdate again so the rows and the stored callback refresh.
 */
package com.galmenix.app.patient.module.iot.vm

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.app.patient.R
import com.galmenix.app.patient.module.iot.data.GetDevicesDC
import com.galmenix.app.patient.module.iot.data.config.UnBindConfig
import com.galmenix.app.patient.module.iot.sdk.IoTSdk
import com.galmenix.app.patient.uikit.HPViewModel

class DeviceListDC(context: Context): HPViewModel(context) {
    /**
     * One list instance is kept and refilled in place, so a reference taken from getDevices sees
     * each rebuild.
     */
    private val mDevicesList = mutableListOf<HHDeviceInfo>()
    private var mCallback: (()->Unit)? = null
    private val mBindDeviceData by lazy {
        GetDevicesDC(mContext)
    }

    /**
     * Always yields three rows in this order: bangle from LS, blood from LS, blood from SANNUO;
     * only the last row sets its source here.
     */
    private fun makeList(){
        mDevicesList.clear()
        HHDeviceInfo(HHDeviceType.BANGLE, name = mContext.getString(R.string.hh_iot_name_bangle)).apply {
            isBind = isBind(HHDeviceType.BANGLE, DeviceSource.LS)
            mDevicesList.add(this)
        }

        HHDeviceInfo(HHDeviceType.BLOOD, name = mContext.getString(R.string.hh_iot_name_blood_ls)).apply {
            icon = R.drawable.hh_iot_icon_blood
            isBind = isBind(HHDeviceType.BLOOD, DeviceSource.LS)
            mDevicesList.add(this)
        }

        HHDeviceInfo(HHDeviceType.BLOOD, name = mContext.getString(R.string.hh_iot_name_blood_sn)).apply {
            icon = R.drawable.hh_iot_icon_blood_sn_small
            isBind = isBind(HHDeviceType.BLOOD, DeviceSource.SANNUO)
            source = DeviceSource.SANNUO
            mDevicesList.add(this)
        }
    }

    fun getDevices(): MutableList<HHDeviceInfo>{
        return mDevicesList
    }

    fun getItem(position: Int): HHDeviceInfo? {
        return mDevicesList.getOrNull(position)
    }

    fun checkIsBind(result:()->Unit){
        // The callback is kept after this call, so every later doUpdate, including the one after
        // an unbind, invokes it too.
        mCallback = result
        doUpdate()
    }

    private fun isBind(type: HHDeviceType, dSource: DeviceSource): Boolean{
        val items = mBindDeviceData.mData
        // Before the first fetch, or when the reply is empty, every row reads as unbound.
        if(items.isNullOrEmpty()) return false
        items.forEach {
            if(it.deviceType == type.value && it.source == dSource.value) return true
        }
        return false
    }

    private fun getBindDeviceId(type: String, dSource: DeviceSource): String?{
        val items = mBindDeviceData.mData ?: return null
        return items.find {
            (it.deviceType == type && it.source == dSource.value)
        }?.deviceId
    }

    /**
     * The list is rebuilt whether the fetch succeeded or not, using whatever mData holds at that
     * point.
     */
    internal fun doUpdate(){
        showProgress()
        mBindDeviceData.getDevices(object : HHDataControllerListener{
            override fun onResult(success: Boolean, message: String?) {
                dismissProgrss()
                makeList()
                mCallback?.invoke()
            }
        })
    }

    fun doUnBind(index: Int) {
        val info = mDevicesList.getOrNull(index) ?: return
        val source = info.source
        // An out-of-range index, or a row with no matching bound device, returns without making
        // any call.
        val deviceId = getBindDeviceId(info.deviceType.value, source) ?: return
        val sdk = IoTSdk.create(source)
        // The SDK unbind runs before the server request below and does not depend on its outcome.
        sdk.doUnBind(mContext, deviceId)
        showProgress()
        HHNetFetch.request(mContext, UnBindConfig(deviceId),
                Response.Listener<HHEmptyModel> {
                    dismissProgrss()
                    doUpdate()
                },
                Response.ErrorListener {
                    dismissProgrss()
                    errorTips(HHNetErrorHelper.getMessage(mContext, it))
                })
    }
}
