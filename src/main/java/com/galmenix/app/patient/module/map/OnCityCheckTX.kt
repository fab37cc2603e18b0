/*
 * Receives one location lookup's coordinates, city code and raw location object.
 */
package com.galmenix.app.patient.module.map

import com.tencent.map.geolocation.TencentLocation

interface OnCityCheckTX {
    fun onCityCode(code: String?)
    fun onLocation(long: Double, lat: Double)
    fun onGetLocation(location: TencentLocation?)
}
