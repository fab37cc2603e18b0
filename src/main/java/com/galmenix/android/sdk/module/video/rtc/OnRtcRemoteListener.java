package com.galmenix.android.sdk.module.video.rtc;

/**
 * Hears whether the main remote party is shown as video (true) or audio only (false).
 */
public interface OnRtcRemoteListener {
    void onLoadRtcRemote(boolean isVideo);
}
