package com.galmenix.android.sdk.module.black;

// PLACEHOLDER: to be written from its callers.
public class ZYInBackAct {
}
