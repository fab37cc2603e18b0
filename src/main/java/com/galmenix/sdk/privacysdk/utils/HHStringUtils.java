package com.galmenix.sdk.privacysdk.utils;

// PLACEHOLDER: to be written from its callers.
public class HHStringUtils {
}
