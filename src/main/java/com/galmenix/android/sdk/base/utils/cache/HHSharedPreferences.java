package com.galmenix.android.sdk.base.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store for the logged-in session; check(context) opens it, and clear() ends
 * with the session.
 */
public final class HHSharedPreferences {
    private static SharedPreferences sPreferences;

    private HHSharedPreferences() {
    }

    public static void check(Context context) {
        if (sPreferences == null && context != null) {
            sPreferences = context.getApplicationContext().getSharedPreferences("hh_shared_preferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * Empty until check has run or when nothing is stored: the callers read an empty value as none.
     */
    public static String getValue(String key) {
        return sPreferences == null ? "" : sPreferences.getString(key, "");
    }

    public static void putString(String key, String value) {
        if (sPreferences != null) {
            sPreferences.edit().putString(key, value).apply();
        }
    }

    public static void removeKey(String key) {
        if (sPreferences != null) {
            sPreferences.edit().remove(key).apply();
        }
    }

    public static void clear() {
        if (sPreferences != null) {
            sPreferences.edit().clear().apply();
        }
    }
}
