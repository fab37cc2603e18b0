/*
 * Scan modes for HPQRAct; each number travels in the intent extra named type.
 */
package com.galmenix.app.patient.module.qr

enum class HHQRType(val type: Int) {
    Activate(1),URL(2)
}
