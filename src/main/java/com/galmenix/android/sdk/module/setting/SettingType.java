package com.galmenix.android.sdk.module.setting;

// PLACEHOLDER: to be written from its callers.
public class SettingType {
}
