/*
 * Recognises payloads that announce an expert video session. The JSON is parsed into
 * EVMessageBody, and its command field is compared with the expected command string. Empty input,
 * or JSON that fails to parse, is logged and yields null, so isVideo returns false.
 */
package com.galmenix.app.patient.module.expert.data

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

object ExpertVideoMessage {
    const val command = "expertVideoBegin"

    fun isVideo(json: String?): Boolean {
        val message = getMessage(json)
        return TextUtils.equals(message?.command, command)
    }

    fun getMessage(json: String?): EVMessageBody? {
        try {
            if (!TextUtils.isEmpty(json)) {
                return Gson().fromJson(json, EVMessageBody::class.java)
            }
        } catch (e: Exception) {
            Logger.e("ExpertVideoMessage error:" + e.localizedMessage)
        }
        return null
    }
}
