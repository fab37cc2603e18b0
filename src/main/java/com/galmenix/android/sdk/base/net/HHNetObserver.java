package com.galmenix.android.sdk.base.net;

/**
 * Hears the failures that concern the whole app, such as an expired login (HTTP 401).
 */
public interface HHNetObserver {
    void onException(int errorCode, String errorMsg);
}
