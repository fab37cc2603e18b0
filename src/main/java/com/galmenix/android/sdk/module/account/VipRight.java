package com.galmenix.android.sdk.module.account;

// PLACEHOLDER: becomes "extends UserRights" once UserRights is in the build.
public class VipRight {
}
