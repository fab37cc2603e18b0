package com.galmenix.android.sdk.listener;

/**
 * Hears whether an incoming call was accepted or refused.
 */
public interface HHCallbackListener {
    void onAccept();

    void onRefuse();
}
