/*
 * Maps a map-search result into the app's own place entity, so the rest of the module doesn't
 * depend on the map SDK type.
 */
package com.galmenix.app.patient.module.address.data

import com.baidu.mapapi.search.core.PoiInfo

object PoiInfoConvert {

    fun convert(info: PoiInfo?): HPoiInfoEntity {
        val entity = HPoiInfoEntity()
        entity.address = info?.address
        entity.name = info?.name
        entity.city = info?.city
        // A null result or a missing location gives coordinates (0.0, 0.0), not null.
        entity.location = HLatLng(info?.location?.latitude ?: 0.0,
                info?.location?.longitude ?: 0.0)
        return entity
    }
}
