/*
 * Both public methods go through post. It picks the host from BaseConfig.isTest, adds the common
 * query from HHNetQuery to the URL, and turns the map into JSON on the caller's thread before
 * queuing the request.
 */
package com.galmenix.android.sdk.log;

import android.content.Context;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.net.HHNetClient;
import com.galmenix.android.sdk.net.HHNetQuery;
import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends tracking points and log records to the log service, one at a time on a worker thread;
 * failures are dropped.
 */
public final class SystemNetLog {
    /**
     * One thread keeps requests in the order they were sent, so a slow server delays later points
     * instead of running requests side by side.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Gson GSON = new Gson();

    private SystemNetLog() {
    }

    public static void sendPoint(Context context, Map<String, Object> point) {
        post(context, "/log/point", point);
    }

    public static void send(Context context, Map<String, Object> record) {
        post(context, "/log/record", record);
    }

    private static void post(Context context, String path, Map<String, Object> content) {
        String host = BaseConfig.isTest ? "https://log-test.galmenix.example" : "https://log.galmenix.example";
        String url = HHNetClient.buildUrl(host + path, HHNetQuery.common(context));
        // Building the body here, not inside the task, keeps the map's contents as they were at
        // call time.
        byte[] body = GSON.toJson(content).getBytes(StandardCharsets.UTF_8);
        EXECUTOR.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // Reading the response code completes the exchange with the server; the status
                // itself is not checked.
                connection.getResponseCode();
            } catch (Exception ignored) {
                // a lost point is not worth a retry
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
