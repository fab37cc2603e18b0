package com.galmenix.android.sdk.module.video.hangup;

import com.galmenix.android.sdk.module.video.VideoCallAct;

/**
 * Hangs up the video call from a window shown over it: the call on screen hangs up, then the
 * listener hears.
 */
public final class HangUp {
    private HangUp() {
    }

    public static void doHangup(OnHangUpListener listener) {
        VideoCallAct.hangupCurrent();
        if (listener != null) {
            listener.onHangup();
        }
    }

    public interface OnHangUpListener {
        void onHangup();
    }
}
