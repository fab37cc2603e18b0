package com.galmenix.android.sdk.uikit;

// PLACEHOLDER: to be written from its callers.
public class HHActivity {
}
