/*
 * Contract for a health card: four corner texts built with a Context, a nullable forward URL, a
 * flag for whether data is present, and a background resource id.
 */
package com.galmenix.app.patient.module.iot.model

import android.content.Context

interface HealthCard {
    fun topLeft(context: Context): CharSequence
    fun topRight(context: Context): CharSequence
    fun bottomLeft(context: Context): CharSequence
    fun bottomRight(context: Context): CharSequence
    fun forwardUrl(context: Context): String?
    fun hasHealthData(): Boolean
    fun background(): Int
}
