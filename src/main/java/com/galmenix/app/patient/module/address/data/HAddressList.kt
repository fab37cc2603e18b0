package com.galmenix.app.patient.module.address.data

/**
 * The user's saved addresses.
 */
class HAddressList {
    var list: MutableList<HAddress> = arrayListOf()
}
