/*
 * Holds the intent action strings for notification click and dismiss broadcasts;
 * DismissPendingIntentBroadCast uses the dismiss one.
 */
package com.galmenix.app.patient.uikit.notifation.constants;

public class BroadcastActions {

    public static final String ACTION_PUGNOTIFICATION_CLICK_INTENT = "br.com.goncalves.pugnotification" +
            ".action.click.intent";

    public static final String ACTION_PUGNOTIFICATION_DIMISS_INTENT = "br.com.goncalves.pugnotification" +
            ".action.dismiss.intent";

}
