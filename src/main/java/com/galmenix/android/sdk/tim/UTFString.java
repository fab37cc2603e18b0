package com.galmenix.android.sdk.tim;

/**
 * The charset name of call commands and messages.
 */
public final class UTFString {
    public static final String UTF_8 = "UTF-8";

    private UTFString() {
    }
}
