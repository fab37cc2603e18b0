package com.galmenix.sdk.privacysdk.config;

/**
 * Which agreement an agreement page shows (its "ref" parameter).
 */
public enum HHProtocolRef {
    D2D("d2d");

    public final String value;

    HHProtocolRef(String value) {
        this.value = value;
    }
}
