package com.galmenix.android.sdk.log;

import android.content.Context;

import java.util.HashMap;

/**
 * Call statistics: each event goes to the log service as a record.
 */
public class HHStatistics {
    public static void send(Context context, HashMap<String, Object> params) {
        SystemNetLog.send(context, params);
    }
}
