/*
 * Opens the city list for a result under request code 100 and builds the result Intent. Both carry
 * the city under the same "city" extra, which is left out when the city is null or empty.
 */
package com.galmenix.app.patient.module.address

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

object SelectCity {
    const val code = 100
    const val key = "city"
    fun select(activity: Activity, city: String? = null) {
        val i = Intent(activity, CityListAct::class.java)
        if (!TextUtils.isEmpty(city)) {
            i.putExtra(key, city)
        }
        activity.startActivityForResult(i, code)
    }

    fun sendData(city: String): Intent {
        val i = Intent()
        if (!TextUtils.isEmpty(city)) {
            i.putExtra(key, city)
        }
        return i
    }
}
