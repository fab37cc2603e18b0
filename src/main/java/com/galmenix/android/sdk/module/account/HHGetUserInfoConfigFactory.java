/*
 * Builds an HHGetUserInfoConfig from a token and a body value, passing the token through unchanged
 * and turning a null body value into an empty string.
 */
package com.galmenix.android.sdk.module.account;

public final class HHGetUserInfoConfigFactory {

    private HHGetUserInfoConfigFactory() {
    }

    public static HHGetUserInfoConfig create(String operatorRealUserToken,
                                             String requestBodyValue) {
        return new HHGetUserInfoConfig(operatorRealUserToken,
                value(requestBodyValue));
    }

    private static String value(String value) {
        return value == null ? "" : value;
    }
}
