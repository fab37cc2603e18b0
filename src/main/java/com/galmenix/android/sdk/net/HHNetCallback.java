/*
 * Receives what one request came to, whether success or failure.
 */
package com.galmenix.android.sdk.net;

public interface HHNetCallback<T> {
    void onResult(HHNetResult<T> result);
}
