/*
 * Stores a single boolean in private shared preferences that records whether the map guide was
 * shown. It reads false until setGuide writes true, and nothing here resets it.
 */
package com.galmenix.app.patient.module.map.widget

import android.content.Context

object MapGuideCache {
    private const val MapGuide = "hh.medic.MapGuide"
    private const val MapGuideRule = "hh.medic.MapGuide.scache"

    fun isGuide(context: Context): Boolean {
        return context.getSharedPreferences(
                MapGuide,
                Context.MODE_PRIVATE
        ).getBoolean(MapGuideRule, false)
    }

    fun setGuide(context: Context) {
        context.getSharedPreferences(
                MapGuide,
                Context.MODE_PRIVATE
        ).edit().putBoolean(MapGuideRule, true).apply()
    }
}
