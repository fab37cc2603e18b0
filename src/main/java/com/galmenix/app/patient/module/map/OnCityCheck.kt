/*
 * Receives MapHelper's location result: coordinates, city code and the raw location.
 */
package com.galmenix.app.patient.module.map

import com.baidu.location.BDLocation

interface OnCityCheck{
    fun onLocation(longitude: Double, latitude: Double)
    fun onCityCode(code: String?)
    fun onGetLocation(loction: BDLocation?)
}
