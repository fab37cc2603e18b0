package com.galmenix.android.sdk.module.pickerConfig;

// PLACEHOLDER: to be written from its callers.
public class PhotoGliderEngin {
}
