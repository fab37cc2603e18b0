/*
 * Fetches address suggestions either near a coordinate or by city name and keyword, and hands the
 * parsed SuggestEntity to a callback. Both overloads send SuggestConfig and read mData only after
 * a successful reply. Failures go to the optional onError handler instead of the callback, so a
 * caller that never sets onError gets no signal on failure.
 */
package com.galmenix.app.patient.module.address.data

import android.content.Context
import com.baidu.mapapi.model.LatLng
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener

class SuggestDC(context: Context) : HHDataController<SuggestEntity>(context) {

    /**
     * Shared by both overloads. Set it before calling getSuggest, because it is read only when a
     * reply fails.
     */
    var onError: ((msg: String) -> Unit)? = null

    fun getSuggest(lat: LatLng, callback: (data: SuggestEntity) -> Unit) {
        val param = ImmutableMap.of<String, Any>("lat", lat.latitude,
                "lng", lat.longitude)
        request(SuggestConfig(param), object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, msg: String?) {
                if (isSuccess) {
                    // mData is the reply parsed by the base controller, read here only on success.
                    callback(mData)
                } else {
                    // A null server message becomes "", so the handler always gets a non-null
                    // string.
                    onError?.invoke(msg ?: "")
                }
            }
        })
    }

    fun getSuggest(city: String?, key: String?, callback: (data: SuggestEntity) -> Unit) {
        // Guava's ImmutableMap rejects null values, so a null city or keyword is sent as "".
        val param = ImmutableMap.of<String, Any>("cityName", city ?: "",
                "keyword", key ?: "")
        request(SuggestConfig(param), object : HHDataControllerListener {
            override fun onResult(isSuccess: Boolean, msg: String?) {
                if (isSuccess) {
                    callback(mData)
                } else {
                    onError?.invoke(msg ?: "")
                }
            }
        })
    }
}
