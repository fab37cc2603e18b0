/*
 * Sends one NIM custom notification to the fixed P2P session id "100836663", with APNs text, a
 * sound in the push payload and a content string.
 */
package com.galmenix.app.patient.module.nim

import android.content.Context
import com.galmenix.android.sdk.base.utils.Maps
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification

class TeatNimMessage {
    companion object {
        fun sendPush(context: Context) {
            val notification = CustomNotification()
            notification.sessionId = "100836663"
            notification.sessionType = SessionTypeEnum.P2P
            notification.setApnsText("this is callback")
            val pushPayloadCall = Maps.of("sound", "calling.mp3")
            notification.setPushPayload(pushPayloadCall)
            notification.setContent("calling.m4a")
            // False lets the notification reach offline users as a push, which is where the APNs
            // text and the sound payload take effect.
            notification.setSendToOnlineUserOnly(false)
            NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
        }
    }
}
