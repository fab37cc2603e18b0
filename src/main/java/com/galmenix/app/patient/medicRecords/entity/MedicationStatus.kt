/*
 * Integer codes for a medication's selection state: cannot be sent, not selected, selected.
 */
package com.galmenix.app.patient.medicRecords.entity

object MedicationStatus {
    const val CAN_NOT_SEND = -1
    const val UN_SELECT = 0
    const val SELECT = 1
}
