// Stand-in for QMUI arch (com.qmuiteam:arch): swipe-back between activities is not rebuilt, so init keeps nothing.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application application) {
    }
}
