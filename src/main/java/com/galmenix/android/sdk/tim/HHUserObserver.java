package com.galmenix.android.sdk.tim;

/**
 * Where the app hears that its IM account was signed in on another device and this one went
 * offline.
 */
public final class HHUserObserver {
    private static StatusListener sListener;

    public interface StatusListener {
        void onForceOffline();
    }

    private HHUserObserver() {
    }

    public static void setStatusListener(StatusListener listener) {
        sListener = listener;
    }

    /**
     * Called by the IM connection when the server signs this device out.
     */
    public static void notifyForceOffline() {
        if (sListener != null) {
            sListener.onForceOffline();
        }
    }
}
