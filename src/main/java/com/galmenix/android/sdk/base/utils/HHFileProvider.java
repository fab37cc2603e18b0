package com.galmenix.android.sdk.base.utils;

// PLACEHOLDER: to be written from its callers.
public class HHFileProvider {
}
