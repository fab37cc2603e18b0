package com.galmenix.app.patient.module.family.viewModel
import android.content.Context
class CallPermissionCheck { companion object { fun checkCallPermission(mContext: Context, call: () -> Unit) {} } }
