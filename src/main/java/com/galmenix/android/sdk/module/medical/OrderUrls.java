package com.galmenix.android.sdk.module.medical;

// PLACEHOLDER: to be written from its callers.
public class OrderUrls {
}
