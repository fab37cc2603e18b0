package com.galmenix.android.sdk.common;

/**
 * Keys the SDK keeps in HHSharedPreferences. They must not change, or saved values are lost.
 */
public final class SharePreferenceKey {
    /**
     * Id of a video order whose call has not ended; "" when there is none.
     */
    public static final String UnEndOrderId = "com.galmenix.unend.orderid";

    private SharePreferenceKey() {
    }
}
