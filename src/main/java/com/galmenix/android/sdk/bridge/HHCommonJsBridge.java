package com.galmenix.android.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The object the in-app browser adds to its WebView as "android". The page's calls come on a
 * WebView background thread; each is passed to the listener on the main thread. Nothing is sent
 * back into the page, so the WebView is not kept.
 */
public class HHCommonJsBridge {
    private final HHCommonJsListener mListener;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public HHCommonJsBridge(WebView webView, HHCommonJsListener listener) {
        mListener = listener;
    }

    @JavascriptInterface
    public void shareToWX(String title, String desc, String url, String path) {
        post(() -> mListener.shareToWX(title, desc, url, path));
    }

    @JavascriptInterface
    public void callback(String objectName) {
        post(() -> mListener.callback(objectName));
    }

    @JavascriptInterface
    public void downloadImg(String objectId, String base64) {
        post(() -> mListener.downloadImg(objectId, base64));
    }

    private void post(Runnable call) {
        if (mListener != null) {
            mMain.post(call);
        }
    }
}
