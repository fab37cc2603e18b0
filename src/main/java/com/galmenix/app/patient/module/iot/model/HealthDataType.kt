/*
 * Pairs each health metric with a type name and a unit string.
 */
package com.galmenix.app.patient.module.iot.model

enum class HealthDataType(val type: String, val unit: String) {
    STEP("Running", "Steps"),
    RATE("HeartRate", "BeatsPerMinute")
}
