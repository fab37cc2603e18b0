/*
 * A plain serializable holder of four nullable strings, all null until set.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 健康档案 - 就诊医生信息的json对象
 */
class HealthDoctorInfoJson : Serializable {
    var title: String? = null
    var doctorName: String? = null
    var speciality: String? = null
    var img: String? = null
}
