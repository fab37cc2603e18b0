package com.galmenix.android.sdk.uikit.utils;

// PLACEHOLDER: to be written from its callers.
public class HHDisplayHelper {
}
