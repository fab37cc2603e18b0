/*
 * Keeps the offset between the device clock and the server time reported by the NIM misc service.
 */
package com.galmenix.app.patient.application

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.misc.MiscService
import com.orhanobut.logger.Logger

object SystemTime {
    /**
     * Device time minus server time in milliseconds. It stays 0 until a check succeeds; for
     * example, a device time of 1,000,500 and a server time of 1,000,000 give 500.
     */
    var mDiff = 0L

    fun check() {
        try {
            val service = NIMClient.getService(MiscService::class.java);
            service.serverTime.setCallback(object :RequestCallback<Long>{
                override fun onSuccess(param: Long?) {
                    param?.let {
                        mDiff = System.currentTimeMillis() - param
                    }
                }

                override fun onFailed(code: Int) {
                }

                override fun onException(exception: Throwable?) {
                }

            })
        } catch (e: Exception) {
            Logger.e("SystemTime check error:" + e.localizedMessage)
        }

    }
}
