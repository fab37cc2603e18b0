package com.galmenix.android.sdk.module.video.rtc;

import android.content.Context;

/**
 * Makes the RTC for a call; null when the app has none for the current video type.
 */
public interface RTCCreateListener {
    RTC createRTC(Context context, OnRtcRemoteListener listener);
}
