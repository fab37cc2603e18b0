package com.galmenix.android.uikit.satusView;

// PLACEHOLDER: to be written from its callers.
public class ProgressRelativeLayout {
}
