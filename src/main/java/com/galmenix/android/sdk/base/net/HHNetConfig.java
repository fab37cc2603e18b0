package com.galmenix.android.sdk.base.net;

/**
 * The app's identity in requests and the video backend in use ("TRTC" or "SRTC").
 */
public final class HHNetConfig {
    private static String sVideoType = "TRTC";

    private HHNetConfig() {
    }

    public static String getAppType() {
        return "Android";
    }

    public static String getVideoType() {
        return sVideoType;
    }

    public static void updateVideoType(String videoType) {
        sVideoType = videoType;
    }
}
