package com.galmenix.app.patient.module.user.data
import android.content.Context
class AppointmentCheck { companion object { fun openAppointment(context: Context): Boolean = false } }
