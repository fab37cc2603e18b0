/*
 * All four fields are nullable and start as null, so readers must handle absent values.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

/**
 * 预约信息已提交卡片的json对象
 */
class AppointmentSubmitInfo : Serializable {
    var name: String? = null
    var time: String? = null
    var medicRecordId: Long? = null
    var realPatientUuid: Long? = null
}
