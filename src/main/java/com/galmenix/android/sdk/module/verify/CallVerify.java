/*
 * Both entry points create an HHCall and place a call for the user token with callWithScene; call
 * uses the code of CallType.all as its service type.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.HHCall;

/**
 * Starts a call of a service type for a user.
 */
public final class CallVerify {

    private CallVerify() {
    }

    public static void call(Context context, String userToken) {
        callWithType(context, CallType.all.getCode(), userToken);
    }

    public static void callWithType(Context context, String serviceType, String userToken) {
        HHCall.create(context).callWithScene(userToken, serviceType);
    }
}
