package com.galmenix.app.patient.common;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Handlers for the main thread, and for named background threads that live as long as the
 * process (one thread per name, started on first use).
 */
public final class Handlers {
    private static final String DEFAULT = "default";
    private static final Handlers INSTANCE = new Handlers();
    private static Handler sMainHandler;
    private final Map<String, HandlerThread> mThreads = new HashMap<>();

    private Handlers() {
    }

    public static Handlers sharedInstance() {
        return INSTANCE;
    }

    /**
     * The one main-thread handler shared by every caller.
     */
    public static synchronized Handler sharedHandler(Context context) {
        if (sMainHandler == null) {
            sMainHandler = new Handler(context.getMainLooper());
        }
        return sMainHandler;
    }

    /**
     * A new handler of its own on the main thread, so its caller can remove just its callbacks.
     */
    public static Handler newHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    /**
     * A new handler on the shared background thread.
     */
    public Handler newHandler() {
        return newHandler(DEFAULT);
    }

    /**
     * A new handler on the background thread called name.
     */
    public synchronized Handler newHandler(String name) {
        HandlerThread thread = mThreads.get(name);
        if (thread == null) {
            thread = new HandlerThread("Handlers-" + name);
            thread.start();
            mThreads.put(name, thread);
        }
        Looper looper = thread.getLooper();
        return new Handler(looper);
    }
}
