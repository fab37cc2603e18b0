package com.galmenix.android.sdk.video;

/**
 * Why a call is left: the user hung up or cancelled, the other side hung up, or it failed.
 */
public enum HangupType {
    HANGUP,
    CANCEL,
    OTHER_HANGUP,
    FAIL
}
