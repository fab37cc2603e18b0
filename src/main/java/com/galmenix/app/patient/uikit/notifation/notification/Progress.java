/*
 * A notification that is posted as soon as it is built and whose progress bar can be set before
 * posting or replaced afterwards.
 */
package com.galmenix.app.patient.uikit.notifation.notification;

import androidx.core.app.NotificationCompat;

public class Progress extends Builder {

	public Progress(final NotificationCompat.Builder builder, int id, final String option) {
        super(builder, id, option);
	}

	@Override
	public void build() {
        super.build();
        super.notificationNotify();
	}

	/**
	 * Builds a fresh builder from the PugNotification singleton's context with only the progress
	 * set, replaces the stored notification, and posts it under the given id. Content from the
	 * original builder is not copied into it.
	 */
	public Progress update(final int id, final int progress, final int max, final boolean indeterminate) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(PugNotification.mSingleton.mContext);
		builder.setProgress(max, progress, indeterminate);
        notification = builder.build();
        notificationNotify(id);
		return this;
	}

	/**
	 * Changes only the stored builder, so it shows after build. Note that the arguments are passed
	 * to setProgress as max first.
	 */
	public Progress value(final int progress, final int max, final boolean indeterminate) {
        builder.setProgress(max, progress, indeterminate);
		return this;
	}

}
