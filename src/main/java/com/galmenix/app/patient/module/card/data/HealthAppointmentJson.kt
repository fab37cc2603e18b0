/*
 * Serializable holder for an appointment card: order, doctor, title, version, key-value rows,
 * button text and link, phone number and tips.
 */
package com.galmenix.app.patient.module.card.data

import java.io.Serializable

class HealthAppointmentJson
    : Serializable {
    var orderId: String?= null
    var doctorId: String?= null
    var title: String?= null
    var version: Int?= null
    var textList: List<KeyValueObj> = arrayListOf()
    var buttonName: String?= ""
    var buttonUrl: String?= ""
    var phoneNum: String?= ""
    var tips: String?= ""
}
