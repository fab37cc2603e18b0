/*
 * Holds one message record as a Serializable object that Gson can fill from JSON. Every field is a
 * nullable var except recallStatus, and isRevert is computed from recallStatus on each read rather
 * than stored.
 */
package com.galmenix.app.patient.module.message.result

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ApiMessage : Serializable {
    var content: String? = null
    var id: Long? = null
    var role: Int? = null
    var createTime: Long? = null
    /**
     * Gson reads this value from either "orderId" or "orderid" in the JSON, and always writes it
     * back as "orderId".
     */
    @SerializedName(value = "orderId", alternate = ["orderid"])
    var orderid: String? = null
    var talkUserId: String? = null
    var patientUuid: Long? = null
    var toUuid: Long? = null
    var talkUuid: Long? = null
    var aidUUid: String? = null
    var order: String? = null
    var patient: String? = null
    var patientUserToken: String? = null
    var doctor: String? = null
    var talkUserToken: String? = null
    var talkUserPic: String? = null
    var talkName: String? = null
    var isSuccess: Int? = null
    var isExist: Boolean? = null
    /**
     * This is non-null and starts at 0, so isRevert stays false when the JSON omits the key.
     */
    var recallStatus: Int = 0
    var exist: Void? = null
    var systemTips: String? = null
    var contentType: String? = null
    var command: String? = null
    var orderBase: String? = null
    var medicRecordId: String? = null
    var sdkProductId: Int? = null

    // A non-zero recall status means the message was withdrawn
    val isRevert: Boolean
        get() = recallStatus != 0
}
