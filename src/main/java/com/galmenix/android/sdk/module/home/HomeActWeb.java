package com.galmenix.android.sdk.module.home;

// PLACEHOLDER: to be written from its callers.
public class HomeActWeb {
}
