/*
 * Device sources; HW carries the string code "HUAWEI".
 */
package com.galmenix.app.patient.module.iot.vm

enum class DeviceSource(val value: String) {
    LS("LS"),
    SANNUO("SANNUO"),
    HW("HUAWEI"),
}
