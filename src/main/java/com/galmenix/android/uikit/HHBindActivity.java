package com.galmenix.android.uikit;

// PLACEHOLDER: to be written from its callers.
public class HHBindActivity {
}
