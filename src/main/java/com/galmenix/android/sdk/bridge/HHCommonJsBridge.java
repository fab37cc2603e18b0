package com.galmenix.android.sdk.bridge;

// PLACEHOLDER: to be written from its callers.
public class HHCommonJsBridge {
}
