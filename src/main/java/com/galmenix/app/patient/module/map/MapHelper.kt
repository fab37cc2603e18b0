/*
 * Runs a one-shot location check for one callback at a time. checkMap releases any earlier client,
 * then starts a new one with the shared listener. The first location received stops the client and
 * is passed on to the OnCityCheck callback. inBeijing compares a city code against a fixed code.
 */
package com.galmenix.app.patient.module.map

import android.content.Context
import android.text.TextUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

object MapHelper {
    private const val CODE_BEIJING = "131"
    private var onCallback: OnCityCheck? = null
    private var mLocationClient: LocationClient? = null
    val mListener = object: BDAbstractLocationListener(){
        override fun onReceiveLocation(location: BDLocation?) {
            onResult(location)
        }
    }

    fun checkMap(context: Context, callback: OnCityCheck){
        release()
        onCallback = callback
        mLocationClient = LocationClient(context).apply {
            registerLocationListener(mListener)
            setLocOption(clientOption())
        }
        mLocationClient?.start()
    }

    private fun clientOption(): LocationClientOption{
        return LocationClientOption().apply {
            openGps = true
            // The interval between scans is 60000 ms, but onResult stops the client on the first
            // fix.
            scanSpan = 60000
            setCoorType("gcj02")
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
        }
    }

    private fun onResult(location: BDLocation?){
        mLocationClient?.stop()
        // For a null location, onLocation is skipped, while onCityCode and onGetLocation still run
        // and receive null.
        if(location != null){
            onCallback?.onLocation(location.longitude, location.latitude)
        }
        onCallback?.onCityCode(location?.cityCode)
        onCallback?.onGetLocation(location)
    }

    fun inBeijing(code: String?): Boolean{
        if(TextUtils.isEmpty(code)) return true//未获取到城市编码时默认返回true
        return TextUtils.equals(code, CODE_BEIJING)
    }

    /**
     * checkMap calls this first, so a second check replaces the first instead of running beside
     * it.
     */
    fun release(){
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(mListener)
        onCallback = null
        mLocationClient = null
    }
}
