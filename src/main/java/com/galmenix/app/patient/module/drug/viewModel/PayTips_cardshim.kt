package com.galmenix.app.patient.module.drug.viewModel
import android.content.Context
object PayTips { fun doTip(context: Context, netHospital: Boolean = false, cancel: (() -> Unit)? = null, callback: (() -> Unit)) {} }
