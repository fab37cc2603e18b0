package com.galmenix.android.sdk.module.browser.Listener;

// PLACEHOLDER: to be written from its callers.
public class HHWebChromeListener {
}
