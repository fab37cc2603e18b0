// Stand-in for the carrier's one-tap number sign-in (not rebuilt): the environment is always unavailable.
package com.galmenix.app.patient.module.user;

import android.content.Context;

/**
 * One-tap sign-in with the SIM's number. No carrier service is reachable from this build, so every
 * check answers that it can't be used and the screens take their input-login branch.
 */
public class PhoneNumberAuth {
    private final OnPhoneNumberListener mListener;

    public PhoneNumberAuth(Context context, OnPhoneNumberListener listener) {
        mListener = listener;
    }

    /**
     * Tells the listener whether one-tap sign-in can be offered: here never, so onInputLogin.
     */
    public void checkEnvAvailable(boolean openAuthPage) {
        mListener.onInputLogin();
    }

    /**
     * Would open the carrier's sign-in page; without the service the number is typed in.
     */
    public void forPhoneAuth() {
        mListener.onInputLogin();
    }
}
