/*
 * Callbacks for choosing an item by index or adding a member.
 */
package com.galmenix.app.patient.module.family.widget

interface OnSelectBottomListener {
    fun onSelect(index: Int)

    fun onAddAccountMember()
}
