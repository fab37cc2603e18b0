/*
 * Serializable pair of nullable strings: a device id and its bind time.
 */
package com.galmenix.app.patient.module.iot.model

import java.io.Serializable

class HHBindDeviceData : Serializable {
    var hhDeviceId: String? = null
    var bindTime: String? = null
}
