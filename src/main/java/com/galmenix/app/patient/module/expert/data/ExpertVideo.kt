/*
 * Fetches the current expert video session through a single lazily created instance. check sends a
 * CheckNotifyConfig request and hands the parsed CheckVideoData to the callback. Error responses
 * are dropped, and exceptions thrown while issuing the request are logged.
 */
package com.galmenix.app.patient.module.expert.data

import android.content.Context
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response
import com.orhanobut.logger.Logger

class ExpertVideo {

    fun check(context: Context, callback: ((CheckVideoData)->Boolean)?) {
        try {
            HHNetFetch.request(
                context, CheckNotifyConfig(),
                Response.Listener<CheckVideoData> {
                    callback?.invoke(it)
                },
                Response.ErrorListener {
                })
        } catch (e: Exception) {
            Logger.e("Expert video error:${e.localizedMessage}")
        }
    }

    companion object {
        val share by lazy { ExpertVideo() }
    }
}
