package com.galmenix.app.patient.module.iot.vm

/**
 * Stages of the bind screen. BindDeviceVM sets FindDevice, InputCode and BindComplete.
 */
enum class BindStep {
    SearchDevice,//搜索蓝牙设备
    FindDevice,//发现设备
    InputCode,//输入绑定码
    BindComplete//完成
}
