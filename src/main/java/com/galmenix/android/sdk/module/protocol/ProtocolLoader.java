package com.galmenix.android.sdk.module.protocol;

import android.content.Context;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.sdk.privacysdk.HHPrivacySDK;
import com.galmenix.sdk.privacysdk.config.HHProtocolRef;
import com.galmenix.sdk.privacysdk.dialog.HHBaseDialog;

/**
 * The SDK's entry to the user agreement and privacy policy, which the privacy SDK shows.
 */
public final class ProtocolLoader {

    private ProtocolLoader() {
    }

    /**
     * Asks for agreement on first launch; the listener hears at once once it was given.
     */
    public static void check(Context context, HHBaseDialog.HHConfirmListener listener) {
        HHPrivacySDK.Companion.alertPrivacy(context, context.getString(R.string.hh_protocol_title),
                context.getString(R.string.hh_protocol_content), HHConfig.getPid(), listener);
    }

    public static void userProtocol(Context context, String title, String pid) {
        HHPrivacySDK.Companion.userProtocol(context, title, pid, HHProtocolRef.D2D);
    }

    /**
     * The privacy policy is one document for every product.
     */
    public static void privacy(Context context, String pid, String title) {
        HHPrivacySDK.Companion.privacyProtocol(context, title);
    }
}
