/*
 * Turns a ServiceResultVM into a map marker placed at its stored coordinates and tagged with a
 * caller-given id in its extra bundle. It also caches the icon height once for getMarkerHeight.
 * The cache is filled only on the first create call whose item has a location, so getMarkerHeight
 * returns 45 before that.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.galmenix.app.patient.R

object MarkerCreate {
    var iconHeight = 0

    fun create(id: Int, item: ServiceResultVM?): MarkerOptions? {
        item ?: return null
        val location = item.location
        if (location == null) return null
        // location is stored as [lng, lat]
        val lat = location[1]
        val lng = location[0]
        val latLng = LatLng(lat, lng)
        val extraInfo = Bundle()
        extraInfo.putString("id", id.toString())
        if (iconHeight == 0) {
            val desc = BitmapDescriptorFactory.fromResource(R.drawable.hp_map_result_icon)
            val bitmap = desc.bitmap
            // Cached as the bitmap height minus 20 pixels; for example, an 80-pixel icon gives 60.
            iconHeight = bitmap.height - 20
        }
        return MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.hp_map_result_icon))
                .title(item.hospital)
                .extraInfo(extraInfo)
    }

    fun getMarkerHeight() = if (iconHeight == 0) {
        45
    } else {
        iconHeight
    }
}
