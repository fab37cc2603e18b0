/*
 * Single callback fired when a permission sheet's flow should continue.
 */
package com.galmenix.app.patient.module.family.widget

interface OnPermissionListener {
    fun onNext()
}
