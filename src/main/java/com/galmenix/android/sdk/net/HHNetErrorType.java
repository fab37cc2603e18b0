package com.galmenix.android.sdk.net;

/**
 * Why a request failed: the reply could not be read, the login or access token was refused, no
 * answer came, the HTTP status was an error, or the server reported a business error.
 */
public enum HHNetErrorType {
    PARSE,
    AUTH,
    NETWORK,
    HTTP,
    BIZ
}
