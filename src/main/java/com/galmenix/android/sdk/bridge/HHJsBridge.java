package com.galmenix.android.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The object the SDK home page's WebView holds as "android". The page's calls come on a WebView
 * background thread and reach the listener on the main thread; showWarnTip calls into the page.
 */
public class HHJsBridge {
    private final WebView mWebView;
    private final HHJsListener mListener;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public HHJsBridge(WebView webView, HHJsListener listener) {
        mWebView = webView;
        mListener = listener;
    }

    /**
     * Shows or hides the page's warning tip; the page's answer goes to listener.callback.
     */
    public void showWarnTip(boolean show) {
        mMain.post(() -> {
            if (mWebView != null) {
                mWebView.evaluateJavascript("javascript:showWarnTip(" + show + ")", value -> {
                    if (mListener != null) mListener.callback(value);
                });
            }
        });
    }

    @JavascriptInterface
    public void waitExpert(String orderId) {
        post(() -> mListener.waitExpert(orderId));
    }

    @JavascriptInterface
    public void openUrl(String url, boolean fullWebOpen) {
        post(() -> mListener.openUrl(url, fullWebOpen));
    }

    @JavascriptInterface
    public void call(String userToken, String consultId) {
        post(() -> mListener.call(userToken, consultId));
    }

    @JavascriptInterface
    public void joinHealthAppoint(String orderId, String beginTime) {
        post(() -> mListener.joinHealthAppoint(orderId, beginTime));
    }

    @JavascriptInterface
    public void shareToWX(String title, String icon, String webpageUrl, String desc) {
        post(() -> mListener.shareToWX(title, icon, webpageUrl, desc));
    }

    @JavascriptInterface
    public void appointIn(String orderId) {
        post(() -> mListener.appointIn(orderId));
    }

    private void post(Runnable call) {
        if (mListener != null) {
            mMain.post(call);
        }
    }
}
