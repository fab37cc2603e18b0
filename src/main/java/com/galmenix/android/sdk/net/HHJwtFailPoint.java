/*
 * Turns a failed network result into one analytics event named by EA and sends it through
 * PointManager. The event carries the request path, the error type name, the HTTP and business
 * codes, and a message trimmed to MESSAGE_MAX characters.
 */
package com.galmenix.android.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.log.PointManager;

import java.util.HashMap;

public final class HHJwtFailPoint {
    public static final String EA = "mhealth_api_error";
    private static final int MESSAGE_MAX = 200;

    private HHJwtFailPoint() {}

    public static void report(Context context, String path, HHNetResult<?> result) {
        // Successful or null results produce no event.
        if (result == null || result.success) {
            return;
        }
        report(context, path, result.errorType, result.httpCode, result.bizCode, result.message);
    }

    public static void report(Context context, String path, HHNetErrorType errorType,
                              int httpCode, int bizCode, String message) {
        // Without a context no event is sent; null path and error type are stored as empty
        // strings.
        if (context == null) {
            return;
        }
        HashMap<String, Object> eventInfo = new HashMap<>();
        eventInfo.put("path", path == null ? "" : path);
        eventInfo.put("errorType", errorType != null ? errorType.name() : "");
        eventInfo.put("httpCode", httpCode);
        eventInfo.put("bizCode", bizCode);
        eventInfo.put("message", cut(message));
        PointManager.addCommonAction(context, EA, eventInfo);
    }

    private static String cut(String message) {
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        // A 250-character message is cut to its first 200 characters; a null or empty message
        // becomes "".
        return message.length() > MESSAGE_MAX ? message.substring(0, MESSAGE_MAX) : message;
    }
}
