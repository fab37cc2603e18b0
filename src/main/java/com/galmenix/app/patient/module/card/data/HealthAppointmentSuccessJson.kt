/*
 * Serializable holder for a successful appointment card: order, doctor, title, version, key-value
 * rows, end time, button text and jump link.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

class HealthAppointmentSuccessJson
    : Serializable {
    var orderId: String?= null
    var doctorId: String?= null
    var title: String?= null
    var version: Int?= null
    var textList: List<KeyValueObj> = arrayListOf()
    var endTime: String?= null
    var buttonName: String?= ""
    var jumpText: String?= null
    var jumpUrl: String?= ""
}
