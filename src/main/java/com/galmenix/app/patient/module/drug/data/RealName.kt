/*
 * Declares a view model that adds nothing to HPViewModel built from a Context.
 */
package com.galmenix.app.patient.module.drug.data

import android.content.Context
import com.galmenix.app.patient.uikit.HPViewModel

class RealName(context: Context) : HPViewModel(context)
