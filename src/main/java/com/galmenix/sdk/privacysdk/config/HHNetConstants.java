/*
 * Builds the common query parameters attached to requests: it fills the caller's map, or a new
 * one, with product id, platform, timestamp, OS level, device model, video type and the current
 * language. It then joins them into one string through HHStringUtils.createLinkString.
 */
package com.galmenix.sdk.privacysdk.config;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.utils.HHStringUtils;

import java.util.HashMap;
import java.util.Locale;

public final class HHNetConstants {
    public static final String BaseAgreementUrl = "https://sec.vendor.example/patient_web/agreement/index.html";

    public static String commonParams(Context context, HashMap<String, Object> params, String productId) {
        return HHStringUtils.createLinkString(params(context, params, productId), true);
    }

    static HashMap<String, Object> params(Context context, HashMap<String, Object> params, String productId) {
        // A caller's map is filled in place and returned; these put calls overwrite any entries
        // with the same keys.
        if (params == null) {
            params = new HashMap<>();
        }

        params.put("pid", productId);
        params.put("sdkProductId", productId);
        params.put("actionSource", "Android");
        // The current time in milliseconds, as a string, so that repeated requests differ.
        params.put("random", String.valueOf(System.currentTimeMillis()));
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("mobile_model", Build.MODEL);
        params.put("videoType", "TRTC");
        String local = getLocalStr(context);
        // The language is added only when the locale reports a non-empty one.
        if (!TextUtils.isEmpty(local)) {
            params.put("language", local);
        }
        return params;
    }

    static String getLocalStr(Context context) {
        Configuration conf = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 on, the first entry of the locale list is used; older versions read the
        // single locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = conf.getLocales().get(0);
        } else {
            locale = conf.locale;
        }
        return locale.getLanguage();
    }
}
