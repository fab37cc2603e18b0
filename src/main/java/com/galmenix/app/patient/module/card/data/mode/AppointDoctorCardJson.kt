package com.galmenix.app.patient.module.card.data.mode

import com.galmenix.app.patient.module.expert.entity.HHDoctorInfo
import java.io.Serializable

/**
 * 定向预约专科医生卡片的json对象
 */
class AppointDoctorCardJson : Serializable {
    var doctor: HHDoctorInfo? = null
    var orderId: String? = null
    var status: String? = null
    var tips: String? = null
    var time: Long = 0L

    companion object {
        /**
         * serviceType of the appointmentExpertSuccess messages that carry this card
         */
        val TYPE = "appointDoctor"
    }
}
