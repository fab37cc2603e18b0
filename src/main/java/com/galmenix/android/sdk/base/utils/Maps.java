/*
 * Each larger overload builds on the one with one pair fewer, so pairs are put in left to right
 * and a repeated key keeps its later value. Each call returns a new HashMap, so callers may add to
 * it; null keys and values are stored as HashMap allows.
 */
package com.galmenix.android.sdk.base.utils;

import java.util.HashMap;

/**
 * Mutable maps of string keys, built in one call.
 */
public final class Maps {

    private Maps() {
    }

    public static HashMap<String, Object> of(String k1, Object v1) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(k1, v1);
        return map;
    }

    public static HashMap<String, Object> of(String k1, Object v1, String k2, Object v2) {
        HashMap<String, Object> map = of(k1, v1);
        map.put(k2, v2);
        return map;
    }

    public static HashMap<String, Object> of(String k1, Object v1, String k2, Object v2, String k3, Object v3) {
        HashMap<String, Object> map = of(k1, v1, k2, v2);
        map.put(k3, v3);
        return map;
    }

    public static HashMap<String, Object> of(String k1, Object v1, String k2, Object v2, String k3, Object v3,
                                             String k4, Object v4) {
        HashMap<String, Object> map = of(k1, v1, k2, v2, k3, v3);
        map.put(k4, v4);
        return map;
    }
}
