package com.galmenix.app.patient.module.family.viewModel
import android.content.Context
import com.galmenix.app.patient.module.user.entity.User
class Call(val mContext: Context) { fun doCall(user: User) {} }
