package com.galmenix.app.patient.common.config;

import android.content.Context;

import com.galmenix.android.sdk.config.HHPushConfig;
import com.galmenix.app.patient.application.AppUtils;

/**
 * The app's own settings handed to the SDK at start-up. init must run first.
 */
public final class AppConfig {
    private static String sAppVersion = "";
    private static final HHPushConfig sPushConfig = new HHPushConfig();

    private AppConfig() {
    }

    /**
     * Reads the version name of the installed package.
     */
    public static void init(Context context) {
        sAppVersion = AppUtils.getVersionName(context);
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    public static HHPushConfig getPushConfig() {
        return sPushConfig;
    }
}
