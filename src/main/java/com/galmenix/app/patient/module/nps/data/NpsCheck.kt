/*
 * Sends CheckNpsAlert and reports true to the optional callback when the request succeeds; the
 * error listener is empty, so on failure the callback never runs.
 */
package com.galmenix.app.patient.module.nps.data

import android.content.Context
import com.galmenix.android.sdk.base.model.HHEmptyModel
import com.galmenix.android.sdk.base.net.open.HHNetFetch
import com.android.volley.Response

/**
 * 是否展示nps
 */
object NpsCheck {

    fun check(context: Context, result: ((Boolean) -> Unit)?) {
        val config = CheckNpsAlert()
        HHNetFetch.request(context, config, Response.Listener<HHEmptyModel> {
            result?.invoke(true)
        }, Response.ErrorListener { })
    }
}
