/*
 * Sends free-text log lines as fire-and-forget HTTP GET requests, each tagged with a per-process
 * session and an increasing sequence id. send builds the whole URL on the caller's thread, then
 * queues it on one background thread. Every failure is swallowed so logging never disturbs the
 * caller.
 */
package com.galmenix.android.sdk.log;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.httpdns.DNSManager;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WmpLog {
    /**
     * A single thread sends requests one at a time, in submission order.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Created on the first successful send and never reset. A later change of user token keeps the
     * same session prefix.
     */
    private static String session;
    private static int id;

    private WmpLog() {
    }

    /**
     * Returns the URL without its query string, e.g. "a/b?x=1" gives "a/b". A URL with no ? is
     * returned unchanged, and empty input gives "".
     */
    public static String page(String url) {
        try {
            if (TextUtils.isEmpty(url)) return "";
            int idx = url.indexOf('?');
            if (idx < 0) return url;
            return url.substring(0, idx);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Nothing is sent without a context, content and a cached user token.
     */
    public static void send(Context context, String content, String orderId) {
        try {
            if (context == null || TextUtils.isEmpty(content)) return;
            String userToken = Caches.getUserToken(context.getApplicationContext());
            if (TextUtils.isEmpty(userToken)) return;
            String curSession;
            int curId;
            synchronized (WmpLog.class) {
                if (TextUtils.isEmpty(session)) {
                    // The session is the token followed by the first 8 lowercase hex characters of
                    // a random UUID, with the dashes removed.
                    session = userToken + UUID.randomUUID().toString().replace("-", "").substring(0, 8).toLowerCase();
                    id = 0;
                }
                // Pre-increment under the lock, so ids run 1, 2, 3 within a session with no
                // duplicates across threads.
                curId = ++id;
                curSession = session;
            }
            // The test or production host is chosen from HHConfig, then passed through DNSManager.
            String host = DNSManager.resolve(HHConfig.isTest() ? "https://test.vendor.example" : "https://mp.vendor.example");
            String url = host + "/wmp-log/?"
                    + query("type", "1")
                    + "&" + query("session", curSession)
                    + "&" + query("id", String.valueOf(curId))
                    + "&" + query("t", String.valueOf(System.currentTimeMillis()))
                    + "&" + query("content", content)
                    + "&" + query("orderId", orderId == null ? "" : orderId)
                    + "&" + query("userToken", userToken);
            EXECUTOR.execute(() -> request(url));
        } catch (Exception ignored) {
        }
    }

    /**
     * Null values are sent as empty strings. If encoding fails, only "key=" is returned.
     */
    private static String query(String key, String value) {
        try {
            return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception ignored) {
            return key + "=";
        }
    }

    private static void request(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            // Opening the input stream is what performs the request. The body is never read, only
            // closed.
            InputStream in = conn.getInputStream();
            if (in != null) {
                in.close();
            }
        } catch (Exception ignored) {
            // 静默失败
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
