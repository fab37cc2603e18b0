package com.galmenix.android.sdk.module.permission;

// PLACEHOLDER: to be written from its callers.
public class PermissionUtils {
}
