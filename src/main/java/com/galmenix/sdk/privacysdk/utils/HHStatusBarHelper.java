package com.galmenix.sdk.privacysdk.utils;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class HHStatusBarHelper {

    private HHStatusBarHelper() {
    }

    /**
     * Light (white) status-bar text and icons, for a dark bar; false when the system cannot switch.
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        return QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
