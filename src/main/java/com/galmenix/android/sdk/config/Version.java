package com.galmenix.android.sdk.config;

/**
 * The version of the app that hosts the SDK.
 */
public final class Version {
    private static String sCommonV;

    private Version() {
    }

    public static void setCommonV(String version) {
        sCommonV = version;
    }

    public static String getCommonV() {
        return sCommonV;
    }
}
