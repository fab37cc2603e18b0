package com.galmenix.android.sdk.listener;

/**
 * Holds the one listener for the messages a video call passes on; a new one replaces the old, null
 * removes it.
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
}
