/*
 * Requests the bound-device list by passing null to HHGetDeviceByUserToken, and reports the
 * outcome through the caller's listener via the inherited request.
 */
package com.galmenix.app.patient.module.iot.data

import android.content.Context
import com.galmenix.android.sdk.base.controller.HHDataController
import com.galmenix.android.sdk.base.controller.HHDataControllerListener
import com.galmenix.app.patient.module.iot.data.config.HHGetDeviceByUserToken
import com.galmenix.app.patient.module.iot.model.BindDevice

class GetDevicesDC(context: Context) : HHDataController<List<BindDevice>>(context) {

    fun getDevices(listener: HHDataControllerListener) {
        request(HHGetDeviceByUserToken(null), listener)
    }
}
