package com.galmenix.app.patient.module.user;

/**
 * What the one-tap number sign-in reports back to its screen.
 */
public interface OnPhoneNumberListener {
    /** The user closed the sign-in page. */
    void onCancel();

    /** One-tap sign-in can't be used here: the number is to be typed in. */
    void onInputLogin();

    /** The environment supports one-tap sign-in. */
    void onSupportAuth();

    /** The user chose to type the number instead. */
    void onChangeInput();
}
