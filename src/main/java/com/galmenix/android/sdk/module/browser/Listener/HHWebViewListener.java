package com.galmenix.android.sdk.module.browser.Listener;

/**
 * HHWebViewClient asks its host to close: the page finished a payment or went back home.
 */
public interface HHWebViewListener {
    void onClose();
}
