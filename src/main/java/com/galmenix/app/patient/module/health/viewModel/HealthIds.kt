/*
 * View type keys for health detail rows. Each HealthDetail registers its layout under one of
 * these, so the values must stay distinct.
 */
package com.galmenix.app.patient.module.health.viewModel

object HealthIds {
    const val text = 1
    const val record = 2
    const val chatText = 3
    const val chatSound = 4
    const val section = 5
    const val drug = 6
}
