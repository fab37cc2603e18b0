package com.galmenix.app.patient.module.map.viewModel

import java.io.Serializable

/**
 * A hospital of the nearby search; distance is in metres, location is [lng, lat].
 */
class MapHospital : Serializable {
    var title: String? = null
    var distance: Int = 0
    var tags: String? = null
    var address: String? = null
    var special_comment: String? = null
    var telephone: String? = null
    var location: List<Double>? = null
}
