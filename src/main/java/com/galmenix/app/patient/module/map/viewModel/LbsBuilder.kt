/*
 * Fluent builder that collects a position, a tag string and a numeric type. It packs them into an
 * immutable map, wraps that in an LbsConfig and hands it to a new LbsDC. Setters return the
 * builder for chaining, and builder() reads the values current at that call.
 */
package com.galmenix.app.patient.module.map.viewModel

import android.app.Activity
import android.text.TextUtils
import com.baidu.mapapi.model.LatLng
import com.google.common.collect.ImmutableMap

class LbsBuilder(val context: Activity) {
    private var lat: Double = 0.toDouble()
    private var lng: Double = 0.toDouble()
    private var tags = ""
    private var type = 2


    fun setLatlng(info: LatLng?): LbsBuilder {
        if (info != null) {
            this.lat = info.latitude
            this.lng = info.longitude
        }
        return this
    }

    fun setTags(tagstr: String?): LbsBuilder {
        // Null or empty input keeps the previous tags, which start empty.
        if (!TextUtils.isEmpty(tagstr)) {
            this.tags = tagstr!!
        }
        return this
    }

    // "儿童" (children) maps to type 2, anything else to type 1
    fun setType(str: String?): LbsBuilder {
        this.type = if (TextUtils.equals(str, "儿童")) 2 else 1
        return this
    }

    fun builder(): LbsDC {
        val params = ImmutableMap.of<String, Any>("lat", lat, "lng", lng, "tags", tags, "type", type)
        val config = LbsConfig(params)
        return LbsDC(context, config)
    }
}
