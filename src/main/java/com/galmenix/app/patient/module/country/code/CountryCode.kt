/*
 * Opens SelectCodeAct for a result; callers match REQUEST_CODE in onActivityResult and read the
 * CodeEntity extra "NAME".
 */
package com.galmenix.app.patient.module.country.code

import android.app.Activity
import android.content.Intent

object CountryCode {
    fun select(activity: Activity){
        val intent = Intent(activity, SelectCodeAct::class.java)
        activity.startActivityForResult(intent, REQUEST_CODE)
    }
    const val REQUEST_CODE = 10000
}
