/*
 * Serializable wrapper for a nullable list of MapHospital entries.
 */
package com.galmenix.app.patient.module.map.viewModel

import java.io.Serializable

class Hospitals : Serializable {
    var hospitalList: List<MapHospital>? = null
}
