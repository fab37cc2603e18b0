package com.galmenix.android.sdk.bridge;

/**
 * What the in-app browser's page asks of native code through HHCommonJsBridge. Calls arrive on
 * the main thread.
 */
public interface HHCommonJsListener {
    void shareToWX(String title, String desc, String url, String path);

    void callback(String objectName);

    void downloadImg(String objectId, String base64);
}
