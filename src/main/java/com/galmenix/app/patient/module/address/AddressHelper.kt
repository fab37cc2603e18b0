/*
 * Starts SuggestAddressListAct for a result under request code 100 and holds a shared string key.
 */
package com.galmenix.app.patient.module.address

import android.app.Activity
import android.content.Intent

object AddressHelper {
    const val key = "poi"

    fun forward(activity: Activity) {
        activity.startActivityForResult(Intent(activity, SuggestAddressListAct::class.java), 100)
    }
}
