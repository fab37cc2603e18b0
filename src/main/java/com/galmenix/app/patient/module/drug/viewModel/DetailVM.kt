/*
 * A view model for the detail screen that adds nothing to ConfirmVM and reuses it with the same
 * activity and intent.
 */
package com.galmenix.app.patient.module.drug.viewModel

import android.app.Activity
import android.content.Intent

class DetailVM(context: Activity, aIntent: Intent) : ConfirmVM(context, aIntent)
