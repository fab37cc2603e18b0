package com.galmenix.android.sdk.log;

// PLACEHOLDER: to be written from its callers.
public class HHStatistics {
}
