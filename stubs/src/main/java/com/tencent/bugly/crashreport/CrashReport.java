// Stand-in for Tencent Bugly: no crash-report server here, so nothing is collected or uploaded and crashes take their usual path.
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
