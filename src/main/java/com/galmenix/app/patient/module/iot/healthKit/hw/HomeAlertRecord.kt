/*
 * A one-way flag in its own SharedPreferences file: isAlertInHome reads false until setIsRecord
 * stores true, and nothing here clears it.
 */
package com.galmenix.app.patient.module.iot.healthKit.hw

import android.content.Context

object HomeAlertRecord {
    private val HEALTH_KEY = "hh.health.key"
    private val HEALTH_RECORD_KEY = "hh.health.record.key"

    fun isAlertInHome(context: Context): Boolean {
        return context.getSharedPreferences(HEALTH_KEY, Context.MODE_PRIVATE).getBoolean(HEALTH_RECORD_KEY, false)
    }

    fun setIsRecord(context: Context) {
        context.getSharedPreferences(HEALTH_KEY, Context.MODE_PRIVATE).edit().putBoolean(HEALTH_RECORD_KEY, true).apply()
    }
}
