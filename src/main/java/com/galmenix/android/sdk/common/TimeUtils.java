package com.galmenix.android.sdk.common;

// PLACEHOLDER: to be written from its callers.
public class TimeUtils {
}
