package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.galmenix.android.sdk.log.SystemNetLog;

import java.util.HashMap;
import java.util.Map;

/**
 * The log of a video call, kept by the log service under the call's order.
 */
public final class Log {
    private Log() {
    }

    public static void sendVideoRecord(Context context, String orderId, Map<String, Object> record) {
        HashMap<String, Object> content = new HashMap<>(record);
        content.put("orderId", orderId);
        content.put("type", "video");
        SystemNetLog.send(context, content);
    }
}
