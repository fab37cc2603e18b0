/*
 * Integer codes for appointment outcomes: 1, -1 and 2.
 */
package com.galmenix.app.patient.module.card.data

enum class AppointmentState(val value :Int) {
    SUCCESS(1),
    CANCEL(-1),
    CHANGE(2)
}
