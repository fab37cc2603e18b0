package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/** The data of /client/v2.0/liveList. */
class LiveList : Serializable {
    var list: List<LiveInfo>? = null
}
