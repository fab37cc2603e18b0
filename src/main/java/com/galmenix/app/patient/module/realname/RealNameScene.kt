/*
 * Defines eight scene constants, each carrying the lowercase string used as its value.
 */
package com.galmenix.app.patient.module.realname

enum class RealNameScene(val value: String) {
    CALL("call"),
    HOME("home"),
    FAMILY("family"),
    OTC("otc"),
    RX("rx"),
    HOME_MORE_SDK("home_more_sdk"),
    SDK("sdk"),
    LV_TONG("lv_tong")

}
