package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

/**
 * What a call hands its RTC when it starts; the RTC finds the rest through its listener.
 */
public class CallRtcParam implements Serializable {
}
