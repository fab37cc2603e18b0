/*
 * Fetches the remote configuration over the network and keeps the last successful result in memory
 * for the flag getters. Every getter returns false or null until a load succeeds. A failed load
 * keeps the earlier data and does not call the callback.
 */
package com.galmenix.app.patient.common.config

import android.content.Context
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.orhanobut.logger.Logger

class RemoteConfig {
    companion object {
        /**
         * The SYNCHRONIZED lazy mode gives threads that race on first access the same instance.
         */
        val share by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemoteConfig() }
    }

    /**
     * Stays null until the first successful response, and each later success replaces it whole.
     */
    private var mRemoteData: RemoteConfigData? = null

    fun load(context: Context) {
        load(context, null)
    }

    fun load(context: Context, callback: (() -> Unit)?) {
        HHNetFetch.request(context, RemoteNetConfig(),
                Response.Listener<RemoteConfigData> {
                    mRemoteData = it
                    Logger.e("load remote config success")
                    // Runs only on success and after mRemoteData is set, so the callback already
                    // sees the new values.
                    callback?.invoke()
                },
                Response.ErrorListener {
                    Logger.e("load remote config error")
                })
    }

    fun checkLoad(context: Context) {
        // Skips the request once a load has succeeded, but it does not stop two requests that are
        // in flight together.
        if (mRemoteData == null) {
            load(context)
        }
    }

    fun isNeedIdCard(): Boolean = mRemoteData?.cardIdActiveShow == 1

    fun isShowDrugTips(): Boolean {
        return mRemoteData?.tvConfig()?.let {
           it.isShowDrugTips()
        }?: false
    }

    fun getTVConfigs(): APPTVConfig? {
        return mRemoteData?.tvConfig()
    }

    fun getAppConfigs(): APPJsonConfig? {
        return mRemoteData?.appConfig()
    }

    fun isShareCard(): Boolean {
        // A shareCardNum of 3 makes both isShareCard and isShareMember true, 1 makes only this one
        // true, and 2 makes only isShareMember true.
        return mRemoteData?.shareCardNum == 1 || mRemoteData?.shareCardNum==3
    }

    fun isAgora(): Boolean {
        // The match ignores case, and a missing config or videoType gives false.
        return getAppConfigs()?.videoType?.equals("SRTC", ignoreCase = true) ?: false
    }

    fun isShareMember(): Boolean {
        return mRemoteData?.shareCardNum == 2 || mRemoteData?.shareCardNum==3
    }
}
