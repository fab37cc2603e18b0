package com.galmenix.android.sdk.module.activate.data;

// PLACEHOLDER: to be written from its callers.
public class ActiveResult {
}
