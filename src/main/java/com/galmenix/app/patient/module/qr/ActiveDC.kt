/*
 * Issues activation requests whose replies parse into ActiveResult; outcomes reach the listener,
 * and callers such as HPQRAct read the parsed data from the controller afterwards.
 */
package com.galmenix.app.patient.module.qr

import android.content.Context
import com.google.common.collect.ImmutableMap
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.android.sdk.module.activate.data.ActiveResult

class ActiveDC(context: Context): HHDataController<ActiveResult>(context) {
    fun doActive(url: String, listener: HHDataControllerListener) {
        // Guava's ImmutableMap rejects null values; the scanned URL goes under the key codeUrl,
        // while invitation codes use code.
        val param = ImmutableMap.of<String,Any>("codeUrl", url)
        request(ActiveCode(param),listener)
    }

    fun activeInvitationCode(code: String, listener: HHDataControllerListener){
        val params = ImmutableMap.of<String,Any>("code", code)
        request(ActiveCode1(params),listener)
    }



}
