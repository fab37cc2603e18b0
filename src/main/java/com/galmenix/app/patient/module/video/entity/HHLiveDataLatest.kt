package com.galmenix.app.patient.module.video.entity

import java.io.Serializable

/**
 * The data of /client/v2.0/live/comment/list: comments after latestId, the doctor's comments, the
 * live itself and how many users watch it.
 */
class HHLiveDataLatest : Serializable {
    var list: List<HHLiveComment>? = null
    var doctorCommentList: List<HHLiveComment>? = null
    var liveInfo: LiveInfo? = null
    var onlineUserNum: String? = null
}
