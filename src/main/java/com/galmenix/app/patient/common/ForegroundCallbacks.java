/*
 * Counts started activities through one registered instance and calls every listener when the
 * count moves from 0 to 1 or from 1 to 0. init both makes the instance and registers it, so
 * lifecycle events are hooked only once. get reuses the instance, or builds it on the spot from
 * any context whose application context is an Application.
 */
package com.galmenix.app.patient.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners when the app comes to the foreground (its first activity starts) and when it
 * goes to the background (its last started activity stops). init must run before get.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    private static ForegroundCallbacks sInstance;
    /**
     * Copy-on-write, so a listener may add or remove listeners from inside a callback without
     * breaking the loop over them.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private int mStarted;

    public static ForegroundCallbacks init(Application application) {
        if (sInstance == null) {
            sInstance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    public static ForegroundCallbacks get(Context context) {
        if (sInstance == null) {
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                return init((Application) app);
            }
            // Reached only when the context's application context is not an Application.
            throw new IllegalStateException("ForegroundCallbacks is not initialised");
        }
        return sInstance;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When moving from A to B, if B starts before A stops, the count goes 1, 2, 1, and neither
        // background nor foreground fires.
        if (++mStarted == 1) {
            for (Listener listener : mListeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below 0, for example on the stop of an activity
        // that started before registration.
        if (mStarted > 0 && --mStarted == 0) {
            for (Listener listener : mListeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
