package com.galmenix.android.sdk.base;

import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.Version;

/**
 * Process-wide values the requests carry: test or production hosts, the product id, the language
 * and how far the server's clock is from the phone's.
 */
public final class BaseConfig {
    /**
     * Test hosts instead of production ones; HHDoctor.init sets it from the options.
     */
    public static boolean isTest = false;

    private static String sLanguage = "zh";
    private static long sServerDiffTime;

    private BaseConfig() {
    }

    public static String getPid() {
        return HHConfig.getPid();
    }

    public static String getLanguage() {
        return sLanguage;
    }

    /**
     * A language code such as "zh" or "ar"; empty keeps the current one.
     */
    public static void setLocal(String language) {
        if (!TextUtils.isEmpty(language)) {
            sLanguage = language;
        }
    }

    /**
     * Server time less phone time, in milliseconds.
     */
    public static long getServerDiffTime() {
        return sServerDiffTime;
    }

    public static void updateServerDiffTime(long diff) {
        sServerDiffTime = diff;
    }

    public static String getAppVersion() {
        return Version.getCommonV();
    }
}
