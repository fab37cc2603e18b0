package com.galmenix.android.sdk.uikit.widget;

// PLACEHOLDER: to be written from its callers.
public class HHTips {
}
