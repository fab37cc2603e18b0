package com.galmenix.android.sdk.module.call.data;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.account.HHUserPro;

/**
 * An expert calls the account back by phone, so a call needs the account's phone number first.
 */
public final class CallExpertCheck {
    private CallExpertCheck() {
    }

    /**
     * True when the user is known and has no phone number; an unknown user is not checked.
     */
    public static boolean isExpertPhoneNull(HHUserPro user) {
        return user != null && TextUtils.isEmpty(user.phoneNum);
    }
}
