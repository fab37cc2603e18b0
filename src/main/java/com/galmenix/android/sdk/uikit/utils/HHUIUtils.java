package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class HHUIUtils {
    private static final long FAST_CLICK_MS = 500;
    private static long sLastClickTime;

    private HHUIUtils() {
    }

    /**
     * True when called within 500 ms of the last accepted click; only accepted clicks restart the
     * window. Shared by every caller.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < FAST_CLICK_MS) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * Hides the soft keyboard shown for view's window; a null or detached view is ignored.
     */
    public static void closeSoftKeyboard(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Size of one invited member's video tile: a quarter of the screen width, 3:4 portrait.
     */
    public static ViewGroup.LayoutParams getVideoParams(Context context) {
        int width = HHDisplayHelper.getScreenWidth(context) / 4;
        return new ViewGroup.MarginLayoutParams(width, width * 4 / 3);
    }

    /**
     * Settings the SDK's pages need: script, DOM storage, geolocation and wide viewport, no cache,
     * and no file-URL access to other origins.
     */
    public static void configWeb(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setGeolocationEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }
}
