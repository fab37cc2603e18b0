/*
 * Classifies custom message JSON by its command field. Each is* check parses the string again
 * through getMessage and compares the command with one of three constants. TextUtils.equals treats
 * a null command as unequal to any constant, so empty or malformed input yields false.
 */
package com.galmenix.app.patient.module.expert.data

import android.text.TextUtils
import com.google.gson.Gson
import com.orhanobut.logger.Logger

object CustomMessageCheck {
    const val expertVideoCommand = "expertVideoBegin"
    const val newMessageCommand = "chat"
    const val messageChangeCommand = "refreshInformation"

    fun isVideo(json: String?): Boolean {
        val message = getMessage(json)
        return TextUtils.equals(message?.command, expertVideoCommand)
    }

    fun isNewMessage(json: String?): Boolean {
        val message = getMessage(json)
        return TextUtils.equals(message?.command, newMessageCommand)
    }

    fun isRefreshCommand(json: String?): Boolean {
        val message = getMessage(json)
        return TextUtils.equals(message?.command, messageChangeCommand)
    }

    /**
     * Returns null for null or empty input, and also when Gson throws on malformed JSON, after
     * logging the error.
     */
    fun getMessage(json: String?): EVMessageBody? {
        var message: EVMessageBody? = null
        try {
            if (!TextUtils.isEmpty(json)) {
                message = Gson().fromJson(json, EVMessageBody::class.java)
            }
        } catch (e: Exception) {
            Logger.e("ExpertVideoMessage error:" + e.localizedMessage)
        }
        return message
    }
}
