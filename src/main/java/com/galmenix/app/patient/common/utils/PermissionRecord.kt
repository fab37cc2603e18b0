/*
 * Remembers in a private preferences file whether the location permission was refused, and reports
 * whether the GPS provider is switched on. Nothing in this class resets the refused flag once it
 * is set.
 */
package com.galmenix.app.patient.common.utils

import android.content.Context
import android.location.LocationManager
import com.orhanobut.logger.Logger

class PermissionRecord {

    companion object {

        private const val KEY_PERMISSION = "hh.key.permission.record"
        private const val KEY_LOCATION = "hh.key.permission.location"

        fun refuseLocation(context: Context?) {
            // A null context skips the write without error; apply writes to disk in the
            // background.
            with(context?.getSharedPreferences(KEY_PERMISSION, Context.MODE_PRIVATE)?.edit()) {
                this?.putBoolean(KEY_LOCATION, true)?.apply()
            }
        }

        fun isRefuseLocation(context: Context?): Boolean {
            with(context?.getSharedPreferences(KEY_PERMISSION, Context.MODE_PRIVATE)) {
                // Returns false for a null context or when refuseLocation has never run.
                return this?.getBoolean(KEY_LOCATION, false) ?: false
            }
        }

        fun locationIsVisible(context: Context):Boolean {
            try {
                val manager = (context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
                // Falls back to true when no LocationManager is available or the query throws, so
                // callers treat location as on unless the provider reports it off.
                return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: true
            } catch (e: Exception) {
                Logger.e("locationIsVisible error:${e.localizedMessage}")
                return true
            }
        }
    }

}
