package com.galmenix.app.patient.uikit.notifation.interfaces;

import android.app.PendingIntent;

/** Supplies the PendingIntent a notification fires (on click or dismiss). */
public interface PendingIntentNotification {
    PendingIntent onSettingPendingIntent();
}
