package com.galmenix.android.sdk.module.account;

// PLACEHOLDER: becomes "extends UserRights" (and loses this body) once UserRights is in the build.
public class VipRight {
    public boolean canShowInMoreFunction() {
        return false;
    }
}
