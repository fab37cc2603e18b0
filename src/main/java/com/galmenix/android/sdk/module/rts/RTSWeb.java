package com.galmenix.android.sdk.module.rts;

import com.orhanobut.logger.Logger;

/**
 * The whiteboard (RTS) side of a video call, told when a member sends it a message.
 */
public final class RTSWeb {
    private RTSWeb() {
    }

    /**
     * Only notes that a message came.
     */
    public static void newMessage(String userId) {
        Logger.i("RTSWeb new message from " + userId);
    }
}
