/*
 * Entry points that create an HWHealth helper only when QMUIDeviceHelper.isHuawei() is true, so on
 * other devices they do nothing or return null. register just signs in. forRecord also attaches
 * the auth callback and returns the helper. checkIsAuth handles activity results: it reacts only
 * to the two HWRequestCode values and queries data once the auth check succeeds.
 */
package com.galmenix.app.patient.module.iot.healthKit

import android.app.Activity
import com.galmenix.app.patient.module.iot.healthKit.hw.HWHealth
import com.galmenix.app.patient.module.iot.healthKit.hw.HWRequestCode
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDeviceHelper

class HealthKit {
    companion object {
        fun register(activity: Activity) {
            if (QMUIDeviceHelper.isHuawei()) HWHealth(activity).sign()
        }

        fun forRecord(activity: Activity, needAuth: (Boolean) -> Unit): HWHealth? {
            if (QMUIDeviceHelper.isHuawei()) {
                val health = HWHealth(activity, false).addAuthCallback(needAuth)
                health.sign()
                return health
            }
            return null
        }

        fun checkIsAuth(activity: Activity, requestCode: Int) {
            if (requestCode == HWRequestCode.AUTH_LOGIN || requestCode == HWRequestCode.HEALTH_AUTH)
                try {
                    val health = HWHealth(activity)
                    health.checkAuthSuccess { health.queryData() }
                } catch (e: Exception) {
                    Logger.e("checkIsAuth error:${e.message}")
                }
        }
    }
}
