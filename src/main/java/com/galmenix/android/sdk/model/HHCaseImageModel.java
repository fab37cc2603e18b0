package com.galmenix.android.sdk.model;

// PLACEHOLDER: to be written from its callers.
public class HHCaseImageModel {
}
