/*
 * Serializable holder for one nullable health token string.
 */
package com.galmenix.app.patient.module.iot.model

import java.io.Serializable

class HHAccessData : Serializable {
    var healthToken: String? = null
}
