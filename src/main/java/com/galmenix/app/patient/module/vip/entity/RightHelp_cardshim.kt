package com.galmenix.app.patient.module.vip.entity
import com.galmenix.app.patient.module.vip.adapter.RightItemVM
class RightHelp { companion object { fun convertVM(list: List<ProductRight>?): List<RightItemVM> = arrayListOf() } }
