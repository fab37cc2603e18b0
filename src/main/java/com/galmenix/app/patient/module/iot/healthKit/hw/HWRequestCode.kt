/*
 * Activity request codes that HealthKit.checkIsAuth matches before rechecking authorization.
 */
package com.galmenix.app.patient.module.iot.healthKit.hw

object HWRequestCode {
    const val AUTH_LOGIN: Int = 10003
    const val HEALTH_AUTH: Int = 10004
}
