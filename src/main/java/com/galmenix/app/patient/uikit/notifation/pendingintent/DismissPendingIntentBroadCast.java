/*
 * Supplies the PendingIntent a notification fires when it is dismissed: a broadcast with the
 * dismiss action, limited to this app's package, carrying an optional bundle of extras.
 */
package com.galmenix.app.patient.uikit.notifation.pendingintent;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.galmenix.app.patient.uikit.notifation.constants.BroadcastActions;
import com.galmenix.app.patient.uikit.notifation.interfaces.PendingIntentNotification;
import com.galmenix.app.patient.uikit.notifation.notification.PugNotification;

public class DismissPendingIntentBroadCast implements PendingIntentNotification {

    private final Bundle mBundle;
    private final int mIdentifier;

    /**
     * The identifier becomes the PendingIntent request code, so notifications with different
     * identifiers get separate intents.
     */
    public DismissPendingIntentBroadCast(final Bundle bundle, final int identifier) {
        this.mBundle = bundle;
        this.mIdentifier = identifier;
    }

    @Override
    public PendingIntent onSettingPendingIntent() {
        final Intent closeIntent =  new Intent(BroadcastActions.ACTION_PUGNOTIFICATION_DIMISS_INTENT);
        closeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Restricting the intent to this package means only this app's receivers get the dismiss
        // broadcast.
        closeIntent.setPackage(PugNotification.mSingleton.mContext.getPackageName());
        if(mBundle != null) {
            closeIntent.putExtras(mBundle);
        }
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent with the same request code
        // keeps its identity but takes this call's extras.
        return PendingIntent.getBroadcast(PugNotification.mSingleton.mContext, mIdentifier, closeIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);
    }

}
