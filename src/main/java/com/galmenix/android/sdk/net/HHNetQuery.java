/*
 * Builds the query parameters added to every access-token request, kept in insertion order. The
 * user token is added only when a context is given and the cached token is non-empty. Otherwise
 * the key is left out rather than sent empty.
 */
package com.galmenix.android.sdk.net;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query every request carries: the product, the SDK version, the language and, once logged
 * in, the user's token.
 */
public final class HHNetQuery {
    public static final String USER_TOKEN = "userToken";

    private HHNetQuery() {
    }

    public static Map<String, String> common(Context context) {
        Map<String, String> query = new LinkedHashMap<>();
        query.put("sdkProductId", BaseConfig.getPid());
        query.put("sdkVersion", HHConfig.getSdkVersion());
        query.put("lang", BaseConfig.getLanguage());
        String userToken = context != null ? Caches.getUserToken(context) : null;
        if (!TextUtils.isEmpty(userToken)) {
            query.put(USER_TOKEN, userToken);
        }
        return query;
    }
}
