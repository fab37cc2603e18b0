/*
 * Keeps one feature flag in private SharedPreferences. openTextDoctor turns the flag on and
 * isSupportTextDoctor reads it, and no code here ever turns it off again.
 */
package com.galmenix.app.patient.common.config

import android.content.Context

class FeaturesConfig {
    companion object {
        private const val FEATURES_SPACE = "hh.features.space"
        private const val FEATURES_SPACE_TEXT_DOCTOR = "hh.features.space.text.doctor"

        fun openTextDoctor(context: Context) {
            // apply() writes to disk in the background, but a read in the same process right after
            // this call already sees true.
            context.getSharedPreferences(FEATURES_SPACE, Context.MODE_PRIVATE).edit()
                    .putBoolean(FEATURES_SPACE_TEXT_DOCTOR, true).apply()
        }

        fun isSupportTextDoctor(context: Context): Boolean {
            // Returns false until openTextDoctor has run at least once on this install.
            return context.getSharedPreferences(FEATURES_SPACE, Context.MODE_PRIVATE)
                    .getBoolean(FEATURES_SPACE_TEXT_DOCTOR, false)
        }
    }
}
