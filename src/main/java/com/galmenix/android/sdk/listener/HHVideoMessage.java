package com.galmenix.android.sdk.listener;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Holds the one listener for the messages a video call passes on, and passes them to it; a new one
 * replaces the old, null removes it.
 */
public final class HHVideoMessage {
    private static FilterMessageListener sListener;

    private HHVideoMessage() {
    }

    public static synchronized void addVideoMessageCallback(FilterMessageListener listener) {
        sListener = listener;
    }

    public static synchronized boolean isListenerNull() {
        return sListener == null;
    }

    public static void onMessage(Context context, String msg, HHDoctorInfo info) {
        FilterMessageListener listener;
        synchronized (HHVideoMessage.class) {
            listener = sListener;
        }
        if (listener != null) {
            listener.onMessage(context, msg, info);
        }
    }
}
