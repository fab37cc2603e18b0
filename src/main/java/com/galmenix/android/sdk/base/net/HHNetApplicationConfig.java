/*
 * Keeps a process-wide list of HHNetObserver and passes each notifyException to all of them, in
 * the order they were added.
 */
package com.galmenix.android.sdk.base.net;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The observers told of app-wide request failures.
 */
public final class HHNetApplicationConfig {
    /**
     * Copy-on-write, so a notification can iterate while another thread adds or clears. The same
     * observer added twice is told twice.
     */
    private static final List<HHNetObserver> OBSERVERS = new CopyOnWriteArrayList<>();

    private HHNetApplicationConfig() {
    }

    public static void addObserver(HHNetObserver observer) {
        if (observer != null) {
            OBSERVERS.add(observer);
        }
    }

    public static void clear() {
        OBSERVERS.clear();
    }

    public static void notifyException(int errorCode, String errorMsg) {
        for (HHNetObserver observer : OBSERVERS) {
            observer.onException(errorCode, errorMsg);
        }
    }
}
