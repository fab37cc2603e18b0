/*
 * Holds one process-wide Android context and a thread-safe map of named parameters that any caller
 * can read back by key.
 */
package com.calrovia.android.ble.core.application;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application context and the parameters given to BleDeviceManager.init.
 */
public class ApplicationContext {

    public static Context context;

    private static final Map<String, Object> params = new ConcurrentHashMap<>();

    public static void putParams(String key, Object value) {
        // ConcurrentHashMap rejects null values, so a null removes the key instead, and getParams
        // then returns null.
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
    }

    public static Object getParams(String key) {
        return params.get(key);
    }
}
