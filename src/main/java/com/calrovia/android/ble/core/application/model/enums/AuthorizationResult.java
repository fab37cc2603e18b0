/*
 * Maps the authorization service's numeric code to a result: 200 gives SUCCESS, and any other
 * code, e.g. 403, falls back to UN_KNOWN.
 */
package com.calrovia.android.ble.core.application.model.enums;

/**
 * The answer of the authorization service, by its code.
 */
public enum AuthorizationResult {
    SUCCESS(200),
    UN_KNOWN(-1);

    private final int code;

    AuthorizationResult(int code) {
        this.code = code;
    }

    public static AuthorizationResult valueOf(int code) {
        for (AuthorizationResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return UN_KNOWN;
    }
}
