package com.galmenix.android.sdk.module.call.data;

// PLACEHOLDER: to be written from its callers.
public class CallExpertCheck {
}
