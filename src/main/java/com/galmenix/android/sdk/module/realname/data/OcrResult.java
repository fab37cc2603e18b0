package com.galmenix.android.sdk.module.realname.data;

/**
 * The certificate number read from an uploaded photo; empty when none was found.
 */
public class OcrResult {
    public String id;
}
