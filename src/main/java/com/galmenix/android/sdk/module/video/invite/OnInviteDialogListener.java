package com.galmenix.android.sdk.module.video.invite;

// PLACEHOLDER: to be written from its callers.
public class OnInviteDialogListener {
}
