package com.galmenix.android.sdk.module.video.hangup;

/**
 * Hangs up the video call from a window shown over it. No call is held here, so the listener
 * hears at once.
 */
public final class HangUp {
    private HangUp() {
    }

    public static void doHangup(OnHangUpListener listener) {
        if (listener != null) {
            listener.onHangup();
        }
    }

    public interface OnHangUpListener {
        void onHangup();
    }
}
