package com.galmenix.android.sdk.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Checks whether the activity behind a context can still show UI.
 */
public final class HHActivityCompat {

    private HHActivityCompat() {
    }

    /**
     * True for a null context and for an activity that is finishing or destroyed. Wrapped contexts
     * are unwrapped to their activity; a context with no activity behind it counts as alive.
     */
    public static boolean isDead(Context context) {
        if (context == null) {
            return true;
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
