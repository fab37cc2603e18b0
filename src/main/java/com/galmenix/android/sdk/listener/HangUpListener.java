/*
 * A hang-up callback with no arguments; HangUpInfoListener adds reason and result code.
 */
package com.galmenix.android.sdk.listener;

public interface HangUpListener {
    void onHangup();
}
