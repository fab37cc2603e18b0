package com.galmenix.android.sdk.listener;

/**
 * Hears the end of a call with its reason and result code.
 */
public interface HangUpInfoListener {
    void onHangup(String reason, int result);
}
