package com.galmenix.android.sdk.bridge;

/**
 * What the SDK home page asks of native code through HHJsBridge. Calls arrive on the main thread;
 * callback gets what the page answers to a native call.
 */
public interface HHJsListener {
    void callback(String message);

    void waitExpert(String orderId);

    void openUrl(String url, boolean fullWebOpen);

    void call(String userToken, String consultId);

    void joinHealthAppoint(String orderId, String beginTime);

    void shareToWX(String title, String icon, String webpageUrl, String desc);

    void appointIn(String orderId);
}
