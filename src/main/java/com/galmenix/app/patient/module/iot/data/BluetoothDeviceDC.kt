/*
 * Registers device bindings with the server through HHNetFetch. The first bind registers the phone
 * itself as a device under the cached user token. The second bind links a scanned device by its
 * id, type and source. Both report back through a callback that takes a success flag and a string.
 */
package com.galmenix.app.patient.module.iot.data

import android.content.Context
import android.os.Build
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.galmenix.android.sdk.base.user.Caches
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.HHNetErrorHelper
import com.galmenix.app.patient.module.iot.data.config.BindConfig
import com.galmenix.app.patient.module.iot.data.config.HHBindDevice
import com.galmenix.app.patient.module.iot.model.HHBindDeviceData

class BluetoothDeviceDC(context: Context) : HHDataController<HHBindDeviceData>(context) {
    fun bind(callback: ((Boolean, String) -> Unit)?) {
        // Blank Build values are replaced by fixed placeholders, so the ids built below never have
        // empty brand or model parts.
        val brand = if (Build.BRAND.isBlank()) "UnknownBrand" else Build.BRAND
        val model = if (Build.MODEL.isBlank()) "UnknownModel" else Build.MODEL
        // With no cached token the method returns without invoking callback.
        val token = Caches.getUserToken(mContext) ?: return
        // Example: token t1, brand Acme and model X1 give imei HH_Mobile_t1_Acme_X1 and productId
        // Acme-X1.
        val imei = "HH_Mobile_${token}_${brand}_${model}"
        val productId = "${brand}-${model}"
        val params: ImmutableMap<String, Any> = ImmutableMap.builder<String, Any>()
                .put("bindUserToken", token)
                .put("imei", imei)
                .put("alias", model)
                .put("productModel", model)
                .put("productBrand", brand)
                .put("platform", "GH_HH_MEDIC")
                .put("platformProductId", productId)
            .build()
        val config = HHBindDevice(params)
        HHNetFetch.request(mContext, config,
            Response.Listener<HHBindDeviceData> { data ->
                val id = data.hhDeviceId
                // Success only when the response carries a non-empty device id; that id is passed
                // back, or an empty string when it is null.
                val status = if (id.isNullOrEmpty()) false else true
                callback?.invoke(status, id ?: "")
            },
            Response.ErrorListener { error ->
                callback?.invoke(false, error.message ?: "绑定失败")
            })
    }

    /**
     * Binds a Bluetooth device found by the bind screen to the current user.
     */
    fun bind(deviceId: String, deviceType: String, source: String, callback: (Boolean, String?) -> Unit) {
        // The empty response body is ignored, and the failure text comes from HHNetErrorHelper.
        HHNetFetch.request(mContext, BindConfig(deviceId, deviceType, source),
            Response.Listener<HHEmptyModel> { callback(true, null) },
            Response.ErrorListener { error -> callback(false, HHNetErrorHelper.getMessage(mContext, error)) })
    }
}
