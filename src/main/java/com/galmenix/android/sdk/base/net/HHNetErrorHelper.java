package com.galmenix.android.sdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.R;

/**
 * The text to show for a failed request.
 */
public final class HHNetErrorHelper {

    private HHNetErrorHelper() {
    }

    /**
     * The server's own message for a business error; otherwise a network or server failure.
     */
    public static String getMessage(Context context, VolleyError error) {
        if (error instanceof NetworkError || error instanceof TimeoutError) {
            return context.getString(R.string.hh_net_error_network);
        }
        if (error != null && error.getClass() == VolleyError.class && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }
        if (error != null && error.networkResponse != null) {
            return context.getString(R.string.hh_net_error_server) + "(" + error.networkResponse.statusCode + ")";
        }
        return context.getString(R.string.hh_net_error_server);
    }
}
