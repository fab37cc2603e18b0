// Stand-in for NetEase NIM (nimlib): no NIM server can be reached, so the client stays logged out and every service call fails.
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        if (!clazz.isInstance(OfflineServices.INSTANCE)) {
            throw new IllegalArgumentException("No NIM service " + clazz.getName());
        }
        return clazz.cast(OfflineServices.INSTANCE);
    }

    public static StatusCode getStatus() {
        return StatusCode.UNLOGIN;
    }

    /** No message arrives, so there is nothing to notify about. */
    public static void toggleNotification(boolean on) {
    }
}
