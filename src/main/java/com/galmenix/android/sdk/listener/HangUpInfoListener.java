package com.galmenix.android.sdk.listener;

// PLACEHOLDER: to be written from its callers.
public class HangUpInfoListener {
}
