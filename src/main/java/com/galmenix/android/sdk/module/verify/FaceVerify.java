package com.galmenix.android.sdk.module.verify;

// PLACEHOLDER: to be written from its callers.
public class FaceVerify {
}
