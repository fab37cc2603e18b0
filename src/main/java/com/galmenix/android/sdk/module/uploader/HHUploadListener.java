package com.galmenix.android.sdk.module.uploader;

// PLACEHOLDER: to be written from its callers.
public interface HHUploadListener {
}
