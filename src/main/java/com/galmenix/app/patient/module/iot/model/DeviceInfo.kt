/*
 * Serializable holder for one nullable device type string.
 */
package com.galmenix.app.patient.module.iot.model

import java.io.Serializable

class DeviceInfo : Serializable {
    var deviceType: String? = null
}
