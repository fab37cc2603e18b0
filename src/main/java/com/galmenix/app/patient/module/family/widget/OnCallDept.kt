/*
 * Callbacks that CallDeptPop uses for department picks and toggle gating.
 */
package com.galmenix.app.patient.module.family.widget

interface OnCallDept {
    fun onCall(dept: Int, multi: Boolean)
    fun onMultiCheck(): Boolean
}
