/*
 * rate is a nullable Int, so an unset rating reads as null rather than 0.
 */
package com.galmenix.app.patient.module.card.data.entity

import java.io.Serializable

/**
 * 视频问诊反馈卡片的json对象
 */
class VideoFeedbackModel : Serializable {
    var title: String? = null
    var buttonName: String? = null
    var rate: Int? = null
    var forwardUrl: String? = null
}
