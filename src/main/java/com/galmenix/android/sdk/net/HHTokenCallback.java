package com.galmenix.android.sdk.net;

/**
 * An access token, or why there is none.
 */
public interface HHTokenCallback {
    void onToken(String accessToken, String errorMessage);
}
