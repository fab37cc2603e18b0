package com.galmenix.android.sdk.module.verify.widget;

// PLACEHOLDER: to be written from its callers.
public class FaceConfirmView {
}
