package com.galmenix.android.sdk.module.video.rtc;

/**
 * Where the app hands the SDK its own RTC maker.
 */
public final class RTCCreate {
    private static RTCCreateListener sListener;

    private RTCCreate() {
    }

    public static void setListener(RTCCreateListener listener) {
        sListener = listener;
    }
}
