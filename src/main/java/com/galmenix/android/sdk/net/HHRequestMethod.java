/*
 * The HTTP verbs a request config can choose; POST is the default.
 */
package com.galmenix.android.sdk.net;

public enum HHRequestMethod {
    GET,
    POST
}
