package com.galmenix.android.sdk;

import android.content.Context;

import com.galmenix.android.sdk.module.call.HHCall;

/**
 * Entry points of the SDK's video consultation for an order.
 */
public final class HHSdk {

    private HHSdk() {
    }

    public static void wait(Context context, String orderId) {
        HHCall.waitExpert(context, orderId);
    }

    public static void goVideoRoom(Context context, String orderId, String beginTime, int type) {
        HHCall.goVideo(context, orderId, beginTime, type, false);
    }
}
