package com.galmenix.android.sdk.base.controller;

/**
 * The outcome of a request: the message is the error to show when it failed.
 */
public interface HHDataControllerListener {
    void onResult(boolean success, String message);
}
