package com.galmenix.android.sdk.uikit.widget.dialog;

// PLACEHOLDER: to be written from its callers.
public class HHUIBottomSheet {
}
