/*
 * A plain notification whose build runs the shared Builder build and then posts the notification
 * right away.
 */
package com.galmenix.app.patient.uikit.notifation.notification;

import androidx.core.app.NotificationCompat;

public class Simple extends Builder {

	public Simple(final NotificationCompat.Builder builder, final int identifier, final String option) {
        super(builder, identifier, option);
	}

	@Override
	public void build() {
        super.build();
        super.notificationNotify();
	}
}
