/*
 * Serializable record of one transport status, with its description and update time.
 */
package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

class TransPortBody : Serializable {
    var status: String? = null
    var describe: String? = null
    var statusUpdateDate : Long = 0
}
