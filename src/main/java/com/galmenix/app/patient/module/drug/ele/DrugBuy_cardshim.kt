package com.galmenix.app.patient.module.drug.ele
import android.content.Context
import com.galmenix.app.patient.module.drug.data.PrescriptionData
class DrugBuy(context: Context) { fun startBuy(context: Context, data: PrescriptionData?, id: Long, cancel: (() -> Unit)? = null) {} }
