/*
 * Serializable payload for the home request, carrying an optional list of live entries.
 */
package com.galmenix.app.patient.module.manager.data

import com.galmenix.app.patient.module.video.entity.LiveInfo
import java.io.Serializable

class HomeData : Serializable {
    var liveList: List<LiveInfo>? = null
}
