package com.galmenix.app.patient.module.address.data

import java.io.Serializable

/**
 * A delivery address as the address service stores it; id 0 is an address not yet saved, and
 * isDefault is 1 for the default one.
 */
class HAddress : Serializable {
    var id: Long = 0
    var name: String? = null
    var phoneNum: String? = null
    var province: String? = null
    var city: String? = null
    var address: String? = null
    var buildingName: String? = null
    var houseNum: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var isDefault: Int = 0
}
