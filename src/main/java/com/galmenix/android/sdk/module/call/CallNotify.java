/*
 * Holds a single process-wide OnCallNext listener in a static field and lets the call package
 * forward start-call and queue events to it; each forward returns whether a listener received the
 * event.
 */
package com.galmenix.android.sdk.module.call;

import com.galmenix.android.sdk.module.call.data.entity.Call;

public final class CallNotify {
    private static HHCall.OnCallNext mNext;

    public static void addNext(HHCall.OnCallNext next) {
        if (next == null) {
            return;
        }
        // A null argument is ignored, so only clear() removes a registered listener.
        mNext = next;
    }

    public static void clear() {
        mNext = null;
    }

    static boolean onStartCall(Call call) {
        if (mNext != null) {
            mNext.onStartCall(call);
            return true;
        }
        return false;
    }

    static boolean onLineUp(String place, long time) {
        if (mNext != null) {
            mNext.onLineUp(place, time);
            return true;
        }
        return false;
    }
}
