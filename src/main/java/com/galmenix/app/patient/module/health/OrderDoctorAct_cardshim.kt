package com.galmenix.app.patient.module.health
import android.content.Context
class OrderDoctorAct { companion object { fun start(context: Context, id: Long?, uuid: Long?) {} } }
