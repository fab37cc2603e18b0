package com.galmenix.android.sdk.module.video.rtc;

import android.content.Context;

/**
 * Where the app hands the SDK its own RTC maker, and where the call screen gets its RTC.
 */
public final class RTCCreate {
    private static RTCCreateListener sListener;

    private RTCCreate() {
    }

    public static void setListener(RTCCreateListener listener) {
        sListener = listener;
    }

    /**
     * The app's RTC for the current video type; null when the app has none for it.
     */
    public static RTC create(Context context, OnRtcRemoteListener listener) {
        return sListener == null ? null : sListener.createRTC(context, listener);
    }
}
