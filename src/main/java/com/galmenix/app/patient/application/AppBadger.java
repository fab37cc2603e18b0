/*
 * Sets the launcher icon badge through ShortcutBadger, only below API level 26. Each call cancels
 * pending work on one lazily created handler and posts the update 200 ms later, so a burst of
 * calls applies only the last count. A failed apply turns badge updates off for the rest of the
 * process.
 */
package com.galmenix.app.patient.application;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.galmenix.app.patient.common.Handlers;
import com.orhanobut.logger.Logger;

import me.leolin.shortcutbadger.ShortcutBadger;

public class AppBadger {

    private static boolean support = Build.VERSION.SDK_INT < 26;
    private static Handler handler;

    public static void updateBadgerCount(Context ctx, int c) {
        try {
            if (!support) return;
            if (handler == null) {
                handler = Handlers.sharedInstance().newHandler("Badger");
            }
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                int count = c;
                // Clamps to 0..99, so 150 shows as 99 and -3 as 0.
                if (count < 0) count = 0;
                else if (count > 99) count = 99;
                if (!ShortcutBadger.applyCount(ctx, count)) {
                    support = false;
                }
            }, 200);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

}
