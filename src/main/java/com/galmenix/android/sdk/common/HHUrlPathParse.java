package com.galmenix.android.sdk.common;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public final class HHUrlPathParse {

    private HHUrlPathParse() {
    }

    /**
     * The query parameters of a URL or page path ("pages/a?x=1&y=2"), URL-decoded. Text without
     * "?" is read as a bare query when it holds "="; anything after "#" is dropped. A key without "=" maps to "", and
     * a repeated key keeps its last value.
     */
    public static HashMap<String, String> parseUrlParameters(String url) {
        HashMap<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        }
        int hash = url.indexOf('#');
        if (hash >= 0) {
            url = url.substring(0, hash);
        }
        int mark = url.indexOf('?');
        if (mark < 0 && url.indexOf('=') < 0) {
            return map;
        }
        String query = url.substring(mark + 1);
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A malformed escape is kept as written.
            return text;
        }
    }
}
