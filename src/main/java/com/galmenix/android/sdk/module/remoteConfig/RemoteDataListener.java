/*
 * Callback for a remote load: either loaded, or failed with a code and message.
 */
package com.galmenix.android.sdk.module.remoteConfig;

public interface RemoteDataListener {
    void onLoaded();

    void onLoadError(int code, String message);
}
