package com.galmenix.app.patient.uikit.notifation.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Base of the notification kinds: holds the compat builder, builds the notification from it and
 * posts it under its id (and tag) through the system notification manager.
 */
public abstract class Builder {
    protected final NotificationCompat.Builder builder;
    protected final int identifier;
    protected final String tag;
    protected Notification notification;

    protected Builder(NotificationCompat.Builder builder, int identifier, String tag) {
        this.builder = builder;
        this.identifier = identifier;
        this.tag = tag;
    }

    public void build() {
        notification = builder.build();
    }

    protected void notificationNotify() {
        notificationNotify(identifier);
    }

    protected void notificationNotify(int id) {
        NotificationManager manager = (NotificationManager) PugNotification.mSingleton.mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(tag, id, notification);
    }
}
