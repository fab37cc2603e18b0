package com.galmenix.app.patient.module.iot.model

import java.io.Serializable

/** A device bound to the account, as the bound-device query returns it. */
class BindDevice : Serializable {
    /** One of HHDeviceType's values. */
    var deviceType: String? = null
    /** One of DeviceSource's values. */
    var source: String? = null
    var deviceId: String? = null
}
