package com.galmenix.android.sdk.module.activate;

// PLACEHOLDER: to be written from its callers.
public class ActivateAct {
}
