package com.galmenix.sdk.privacysdk.config;

/**
 * Intent extras of the agreement browser.
 */
public enum HHRouteKeys {
    TITLE("hh_title"),
    PID("hh_pid"),
    REF("hh_ref");

    public final String key;

    HHRouteKeys(String key) {
        this.key = key;
    }
}
