package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/** One live broadcast of the home list (/client/v2.0/home, /client/v2.0/liveList). */
class LiveInfo : Serializable {
    var id: Long = 0
    var imageUrl: String? = null
    /** One of LiveStatus' values. */
    var liveStatus: Int = 0
    var livePullUrl: String? = null
    var message: String? = null
    /** Goods advertised in this live; the first one gets the tip. */
    var goodsList: List<GoodInfo>? = null
}
