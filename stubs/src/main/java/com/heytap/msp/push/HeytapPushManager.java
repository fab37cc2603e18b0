// Stand-in for OPPO/HeyTap push: no HeyTap push service runs here, so init registers nothing.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
    }
}
