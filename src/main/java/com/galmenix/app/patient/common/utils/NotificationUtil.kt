/*
 * Registers one high-importance notification channel, keyed by CHANNEL_ONE_ID, that shows a red
 * light, a badge and full content on the lock screen. Notifications posted with this ID on Android
 * 8.0 and later rely on this call having run first.
 */
package com.galmenix.app.patient.common.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

class NotificationUtil {
    companion object {

        const val CHANNEL_ONE_ID = "101"
        const val CHANNEL_ONE_NAME = "晴川通话"


        fun registerNotificationChanel(context: Context) {
            // Channels exist only from API 26; older versions skip registration and need no
            // channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH)
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.setShowBadge(true)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Registering an existing ID again does not reset settings the user has changed.
                manager.createNotificationChannel(notificationChannel)
            }

        }

    }

}
