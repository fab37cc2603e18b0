package com.galmenix.android.sdk.net;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.httpdns.DNSManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The request queue both request stacks share, and the URLs of the access-token family.
 */
public final class HHNetClient {
    private static Context sContext;
    private static RequestQueue sQueue;
    private static Handler sMain;

    private HHNetClient() {
    }

    /**
     * The first context wins; later calls keep the queue.
     */
    public static synchronized void init(Context context) {
        if (sQueue != null || context == null) {
            return;
        }
        sContext = context.getApplicationContext();
        sQueue = Volley.newRequestQueue(sContext);
        sMain = new Handler(Looper.getMainLooper());
    }

    public static Context appContext() {
        return sContext;
    }

    public static RequestQueue queue() {
        return sQueue;
    }

    public static void postMain(Runnable runnable) {
        sMain.post(runnable);
    }

    /**
     * The API host and the config's path, with the common query and then the config's own.
     */
    public static String requestUrl(Context context, HHJwtRequestConfig config) {
        Map<String, String> query = new LinkedHashMap<>(HHNetQuery.common(context));
        query.putAll(config.getQuery());
        String host = BaseConfig.isTest ? "https://mhealth-test.galmenix.example" : "https://mhealth.galmenix.example";
        return buildUrl(host + config.getPath(), query);
    }

    /**
     * The url, as DNSManager resolves it, with the query appended; null values are left out.
     */
    public static String buildUrl(String baseUrl, Map<String, String> query) {
        Uri.Builder builder = Uri.parse(DNSManager.resolve(baseUrl)).buildUpon();
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                if (entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.build().toString();
    }
}
