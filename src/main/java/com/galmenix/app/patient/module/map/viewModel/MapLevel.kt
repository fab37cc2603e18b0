/*
 * Distance bands map to zoom levels 18 down to 12; for example, a distance of 750 falls in the
 * 500–1000 band and yields 15.
 */
package com.galmenix.app.patient.module.map.viewModel

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

/**
 * Picks a map zoom level from the distance between two points.
 */
object MapLevel {
    fun level(start: LatLng?, end: LatLng?): Float {
        // Missing points fall back to the closest zoom, as if the distance were zero.
        if (start == null || end == null) return 18f
        val dis = DistanceUtil.getDistance(start, end)
        if (dis <= 100) return 18f
        if (dis > 100 && dis <= 200) return 17f
        if (dis > 200 && dis <= 500) return 16f
        if (dis > 500 && dis <= 1000) return 15f
        if (dis > 1000 && dis <= 2000) return 14f
        if (dis > 2000 && dis <= 10000) return 13f
        // Any distance beyond 10000 lands here.
        return 12f
    }
}
