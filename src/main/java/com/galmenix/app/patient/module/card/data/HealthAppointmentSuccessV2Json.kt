/*
 * beginTime and endTime are kept as strings, so they must be parsed before they can be compared or
 * used in arithmetic. Every field except tips is nullable and starts as null.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 健康档案 - 绿通预约成功V2的json对象, 时间格式为 yyyy-MM-dd HH:mm:ss
 */
class HealthAppointmentSuccessV2Json : Serializable {
    var orderId: String? = null
    var doctorId: String? = null
    var doctorName: String? = null
    var doctorPhotoUrl: String? = null
    var title: String? = null
    var status: Int? = null
    var beginTime: String? = null
    var endTime: String? = null
    var tips: String = ""
    var buttonName: String? = null
    var buttonType: String? = null
    var jumpText: String? = null
    var jumpUrl: String? = null
}
