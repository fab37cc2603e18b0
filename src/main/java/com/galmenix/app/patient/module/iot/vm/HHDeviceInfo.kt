package com.galmenix.app.patient.module.iot.vm

import com.galmenix.app.patient.R

/** One entry of the device list: its type, source, name, icon and whether the account has it bound. */
class HHDeviceInfo(val deviceType: HHDeviceType, val name: String) {
    var icon: Int = R.drawable.hh_icon_bracelet
    var isBind = false
    var source = DeviceSource.LS
}
