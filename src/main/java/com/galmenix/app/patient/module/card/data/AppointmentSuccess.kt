/*
 * Every field is nullable except isCancel, which defaults to false, so an object whose isCancel is
 * never set reads as not cancelled.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 预约成功卡片(appointmentInfo)的json对象, 时间为毫秒时间戳
 */
class AppointmentSuccess : Serializable {
    var command: String? = null
    var type: Int? = null
    var appointmentUserName: String? = null
    var beginTime: Long? = null
    var endTime: Long? = null
    var isCancel: Boolean = false
    var coopOrderId: String? = null
    var medicRecordId: Long? = null
    var tips: String? = null
}
