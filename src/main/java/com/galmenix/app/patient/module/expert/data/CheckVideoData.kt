/*
 * Holds one expert video session: its order id, begin and end times, an alert flag and the
 * expert's details; EVMessageBody extends it.
 */
package com.galmenix.app.patient.module.expert.data

import com.galmenix.app.patient.module.expert.entity.HHDoctorInfo
import java.io.Serializable

open class CheckVideoData : Serializable {
    var orderId: String? = null
    var beginVideoTime: Long? = null
    var endVideoTime: Long? = null
    var isAlert: Boolean = false
    var expert: HHDoctorInfo? = null
}
