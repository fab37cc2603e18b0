package com.galmenix.app.patient.module.drug.data

import java.io.Serializable

/**
 * One step of a parcel's track: when it happened and what happened.
 */
class LogisticsStep : Serializable {
    var ocurrTimeStr: String? = null
    var standerdDesc: String? = null
}
