package com.galmenix.app.patient.module.address.data

import java.io.Serializable

/**
 * A place picked for an address, as the suggest service or a map search returns it.
 */
class HPoiInfoEntity : Serializable {
    var name: String? = null
    var address: String? = null
    var province: String? = null
    var city: String? = null
    var location: HLatLng? = null
}
