/*
 * Tells whether the device is a tablet by passing the context straight to QMUI's device helper.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

public final class HHDeviceHelper {

    private HHDeviceHelper() {
    }

    public static boolean isTablet(Context context) {
        return QMUIDeviceHelper.isTablet(context);
    }
}
