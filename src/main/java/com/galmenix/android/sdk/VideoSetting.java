package com.galmenix.android.sdk;

/**
 * The size of the main remote video, as its first frame reports it; 0 until then.
 */
public final class VideoSetting {
    public static int remoteWidth;
    public static int remoteHeight;

    private VideoSetting() {
    }
}
