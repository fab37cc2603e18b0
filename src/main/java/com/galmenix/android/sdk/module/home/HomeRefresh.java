package com.galmenix.android.sdk.module.home;

/**
 * Marks the SDK home page stale after something changed elsewhere (a payment went through); the
 * home page reloads the next time it shows.
 */
public final class HomeRefresh {
    private static volatile boolean sPending;

    private HomeRefresh() {
    }

    public static void notifyRefresh() {
        sPending = true;
    }

    /**
     * Whether a refresh was asked for since the last call.
     */
    static boolean consume() {
        boolean pending = sPending;
        sPending = false;
        return pending;
    }
}
