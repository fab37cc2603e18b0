/*
 * Holds three string constants in a companion object, each a dotted key name, read as
 * SharePreferenceKey.Name.
 */
package com.galmenix.app.patient.common

class SharePreferenceKey {
    companion object {
        const val DrugAuthAgree = "com.galmenix.drug.auth.agree"
        const val NetHosPitalDrugAuthAgree = "com.galmenix.drug.auth.agree.net.hospital"
        const val UnEndOrderId = "com.galmenix.unend.orderid"
    }
}
