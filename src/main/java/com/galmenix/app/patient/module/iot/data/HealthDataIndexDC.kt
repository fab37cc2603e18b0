/*
 * Requests the user's health data index. getHealthData builds a new HealthDataIndex config for
 * each call and hands it, with the caller's listener, to the inherited request method of this
 * UserHealthData controller.
 */
package com.galmenix.app.patient.module.iot.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.iot.data.config.HealthDataIndex
import com.galmenix.app.patient.module.iot.model.UserHealthData

class HealthDataIndexDC(context: Context) : HHDataController<UserHealthData>(context) {

    fun getHealthData(callback: HHDataControllerListener) {
        request(HealthDataIndex(), callback)
    }
}
