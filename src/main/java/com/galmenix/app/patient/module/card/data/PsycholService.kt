/*
 * Pairs an optional HHDoctorInfo with three nullable strings; every field is null until set.
 */
package com.galmenix.app.patient.module.card.data

import com.galmenix.app.patient.module.expert.entity.HHDoctorInfo
import java.io.Serializable

/**
 * 心理咨询服务卡片的json对象
 */
class PsycholService : Serializable {
    var doctor: HHDoctorInfo? = null
    var expertName: String? = null
    var userName: String? = null
    var url: String? = null
}
