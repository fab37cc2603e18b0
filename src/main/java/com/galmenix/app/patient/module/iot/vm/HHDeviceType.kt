/*
 * Device types, each paired with the string code it carries.
 */
package com.galmenix.app.patient.module.iot.vm

enum class HHDeviceType(val value:String) {
    BLOOD("blood"),     //血压计
    BANGLE ("bangle"),   //手环
    BLOODSUGAR ("bloodSugar"),   //血糖仪
}
