package com.galmenix.android.sdk.base.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * The SDK's session: the user token given at login and the user it stands for, kept in memory and
 * in the SDK's own preferences so that a later launch resumes it.
 */
public final class Caches {
    private static final String FILE = "hh_sdk_user";
    private static final String KEY_TOKEN = "userToken";
    private static final String KEY_USER = "userInfo";
    private static final Gson GSON = new Gson();

    private static String sUserToken;
    private static UserExtension sUser;

    private Caches() {
    }

    /**
     * Loads the stored session into memory, if it isn't there yet.
     */
    public static void protectedCache(Context context) {
        if (sUserToken == null && context != null) {
            SharedPreferences preferences = preferences(context);
            sUserToken = preferences.getString(KEY_TOKEN, null);
            String json = preferences.getString(KEY_USER, null);
            sUser = TextUtils.isEmpty(json) ? null : GSON.fromJson(json, UserExtension.class);
        }
    }

    public static String getUserToken(Context context) {
        protectedCache(context);
        return sUserToken;
    }

    public static UserExtension getUserInfo(Context context) {
        protectedCache(context);
        return sUser;
    }

    public static String getUUID(Context context) {
        UserExtension user = getUserInfo(context);
        return user == null ? null : String.valueOf(user.uuid);
    }

    public static String getUserName(Context context) {
        UserExtension user = getUserInfo(context);
        return user == null ? null : user.name;
    }

    /**
     * Whether the user of the current token is already held, so no request is needed for it.
     */
    public static boolean staticUser() {
        return sUserToken != null && sUser != null;
    }

    public static void cacheInfo(UserExtension user, Context context) {
        sUser = user;
        preferences(context).edit().putString(KEY_USER, GSON.toJson(user)).apply();
    }

    /**
     * A new token starts a new session: the previous user is dropped.
     */
    public static void setUserToken(Context context, String userToken) {
        protectedCache(context);
        if (!TextUtils.equals(sUserToken, userToken)) {
            sUser = null;
            preferences(context).edit().remove(KEY_USER).apply();
        }
        sUserToken = userToken;
        preferences(context).edit().putString(KEY_TOKEN, userToken).apply();
    }

    public static void clear(Context context) {
        sUserToken = null;
        sUser = null;
        preferences(context).edit().clear().apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
