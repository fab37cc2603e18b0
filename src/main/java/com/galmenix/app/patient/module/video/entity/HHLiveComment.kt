package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/** One comment on a live broadcast. */
class HHLiveComment : Serializable {
    var id: Int = 0
    var userName: String? = null
    var comment: String? = null
}
