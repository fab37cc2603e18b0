package com.galmenix.android.sdk.log;

import android.content.Context;

import java.util.Map;

/**
 * Usage statistics (which entry started a call, and so on): each event goes to the log service as a
 * tracking point.
 */
public final class HHStatistics {

    private HHStatistics() {
    }

    public static void send(Context context, Map<String, Object> event) {
        SystemNetLog.sendPoint(context, event);
    }
}
