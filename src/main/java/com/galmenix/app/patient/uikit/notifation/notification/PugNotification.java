package com.galmenix.app.patient.uikit.notifation.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Holds the application context for the notification builders and owns the app's message
 * channel. initChannel must run before any notification is built.
 */
public class PugNotification {
    public static final String CHANNEL_ID = "hp_message";
    private static final String CHANNEL_NAME = "消息通知";

    public static PugNotification mSingleton;
    public final Context mContext;

    private PugNotification(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Channels exist from API 26; creating the same channel again changes nothing.
     */
    public static void initChannel(Context context) {
        if (mSingleton == null) {
            mSingleton = new PugNotification(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Removes every notification the app has posted.
     */
    public static void clear(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }
}
