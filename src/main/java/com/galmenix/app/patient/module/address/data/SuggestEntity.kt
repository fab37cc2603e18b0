package com.galmenix.app.patient.module.address.data

/**
 * Places the suggest service returns near a point or for a keyword.
 */
class SuggestEntity {
    var list: List<HPoiInfoEntity>? = null
}
