/*
 * Each method passes its arguments straight to QMUI's display helper and returns its pixel result
 * unchanged.
 */
package com.galmenix.android.sdk.uikit.utils;

import android.content.Context;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Screen sizes and unit conversions, in pixels.
 */
public final class HHDisplayHelper {

    private HHDisplayHelper() {
    }

    /**
     * Converts density-independent pixels to pixels for the context's screen. sp2px does the same
     * for scaled text sizes.
     */
    public static int dp2px(Context context, int dp) {
        return QMUIDisplayHelper.dp2px(context, dp);
    }

    public static int sp2px(Context context, int sp) {
        return QMUIDisplayHelper.sp2px(context, sp);
    }

    public static int getScreenWidth(Context context) {
        return QMUIDisplayHelper.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return QMUIDisplayHelper.getScreenHeight(context);
    }
}
