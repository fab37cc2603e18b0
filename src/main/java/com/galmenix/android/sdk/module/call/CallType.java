package com.galmenix.android.sdk.module.call;

/**
 * The kind of doctor a call asks for, sent as its code.
 */
public enum CallType {
    all("all");

    private final String code;

    CallType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
