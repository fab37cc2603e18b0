/*
 * Source identifiers for a health summary and their title lookup. getTitle maps assess and self to
 * fixed string resources, and expert and famDoctor to the summary's doctor info.
 */
package com.galmenix.app.patient.medicRecords.entity

import android.content.Context
import com.galmenix.app.patient.R

object SourceIds {
    const val self = "self"
    const val assess = "assess"
    const val famDoctor = "famDoctor"
    const val expert = "expert"

    fun getTitle(context: Context, data: SummaryData?, source: String?): String {
        // A null source is treated as self, and an unrecognized one also gets the self title.
        val src = source ?: "self"
        return when (src) {
            assess -> {
                context.getString(R.string.hp_health_type_pingu)
            }

            expert -> {
                // Gives an empty string when data is null.
                data?.doctorInfo() ?: ""
            }

            self -> {
                context.getString(R.string.hp_health_type_self)
            }

            famDoctor -> {
                data?.doctorInfo() ?: ""
            }

            else -> {
                return context.getString(R.string.hp_health_type_self)
            }
        }
    }
}
