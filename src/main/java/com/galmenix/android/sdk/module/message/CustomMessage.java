package com.galmenix.android.sdk.module.message;

import com.orhanobut.logger.Logger;

/**
 * Where a call passes the commands it did not handle.
 */
public final class CustomMessage {
    private static final CustomMessage INSTANCE = new CustomMessage();

    private CustomMessage() {
    }

    public static CustomMessage getInstance() {
        return INSTANCE;
    }

    /**
     * No part of the SDK here handles further commands, so they are only logged.
     */
    public void send(Body body, String sender) {
        Logger.i("CustomMessage from " + sender + ": " + (body != null ? body.command : null));
    }
}
