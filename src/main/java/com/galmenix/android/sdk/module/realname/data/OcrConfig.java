package com.galmenix.android.sdk.module.realname.data;

// PLACEHOLDER: to be written from its callers.
public class OcrConfig {
}
