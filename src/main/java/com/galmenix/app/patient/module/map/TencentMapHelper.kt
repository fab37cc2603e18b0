/*
 * Runs a location request through a lazily created, shared location manager and hands the first
 * result to one stored callback. checkMap stores the callback and starts the request. The
 * listener's first result stops the request and calls onLocation, onCityCode, then onGetLocation.
 * release stops the request and drops both the manager and the callback.
 */
package com.galmenix.app.patient.module.map

import android.content.Context
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

object TencentMapHelper {
    private var mLocationClient: TencentLocationManager? = null

    private var onCallback: OnCityCheckTX? = null
    private const val CODE_BEIJING = "131"

    fun setAgreePrivacy() {
        TencentLocationManager.setUserAgreePrivacy(true)
    }

    fun checkMap(context: Context, callback: OnCityCheckTX) {
        // A later call replaces the callback, so a pending earlier request reports to the newer
        // caller.
        onCallback = callback
        if (mLocationClient == null) {
            try {
                mLocationClient = TencentLocationManager.getInstance(context.applicationContext)
            } catch (e: Exception) {
                // If creation fails, the manager stays null, so the request below is skipped and
                // the callback is never told.
                e.printStackTrace()
            }
        }
        mLocationClient?.requestLocationWithScene(
            10, mListener
        )
    }

    private fun onResult(location: TencentLocation?) {
        mLocationClient?.stopLocationWithScene(
            10, mListener
        )
        location?.let {
            onCallback?.onLocation(it.longitude, it.latitude)
        }
        // This runs even for a null location, passing a null code, while onLocation above is
        // skipped.
        onCallback?.onCityCode(location?.cityCode)
        onCallback?.onGetLocation(location)
    }

    // 定位结果回调
    val mListener: TencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
            onResult(location)
        }

        override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

        }
    }

    fun release() {
        mLocationClient?.stopLocationWithScene(10, mListener)
        onCallback = null
        mLocationClient = null
    }

}
