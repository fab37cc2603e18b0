package com.galmenix.android.sdk.module.account;

// PLACEHOLDER: to be written from its callers.
public class HHGetUserInfoConfig {
}
