package com.galmenix.android.sdk.module.medicRecord;

import android.content.Context;
import android.net.Uri;

import com.galmenix.android.sdk.module.medical.OrderUrls;

/**
 * The medical record library: a web page of the SDK.
 */
public final class MRDetail {
    private MRDetail() {
    }

    /**
     * The user's record list; the page reads the records with the access token.
     */
    public static String getMedicList(Context context, String userToken, String accessToken) {
        return OrderUrls.baseUrl("/hhsdk/#/pages/medic/list")
                + "?userToken=" + Uri.encode(userToken == null ? "" : userToken)
                + "&accessToken=" + Uri.encode(accessToken == null ? "" : accessToken);
    }
}
