/*
 * AddMember view model reused, with null as its second argument.
 */
package com.galmenix.app.patient.module.health.account

import android.app.Activity

import com.galmenix.app.patient.module.family.viewModel.AddMember

class AddAccountVM(activity: Activity): AddMember(activity, null) {
}
