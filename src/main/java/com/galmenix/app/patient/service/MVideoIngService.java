/*
 * Runs as a foreground service: each start command builds an ongoing notification whose tap
 * reopens the app's launch activity, then posts it through startForeground. The notification
 * leaves when the service is destroyed.
 */
package com.galmenix.app.patient.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.galmenix.app.patient.common.utils.NotificationUtil;

/**
 * Keeps the app in the foreground, with an ongoing notification, while a call goes on with the
 * app in the background. Tapping the notification brings the app back.
 */
public class MVideoIngService extends Service {
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This can be null when the package has no launcher activity; the notification is then
        // shown without a tap action.
        Intent back = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // FLAG_IMMUTABLE exists from API 23, so older devices pass no flags.
        PendingIntent content = back == null ? null : PendingIntent.getActivity(this, 0, back,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        Notification notification = new NotificationCompat.Builder(this, NotificationUtil.CHANNEL_ONE_ID)
                .setSmallIcon(android.R.drawable.ic_menu_call)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("通话进行中，点击返回")
                .setContentIntent(content)
                .setOngoing(true)
                .build();
        // Every start reuses the same id, so a repeat start replaces the notification instead of
        // adding one.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service, it is not restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service only runs through start commands.
        return null;
    }
}
