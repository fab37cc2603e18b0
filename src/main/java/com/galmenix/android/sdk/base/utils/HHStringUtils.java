package com.galmenix.android.sdk.base.utils;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HHStringUtils {

    private HHStringUtils() {
    }

    /**
     * Lower-case hex SHA-1 of the UTF-8 text; null counts as "".
     */
    public static String getSHA1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] bytes = digest.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Joins params as "k1=v1&k2=v2" with the keys sorted, for a URL query. A null value is written
     * as "". With encode, each value is URL-encoded (UTF-8). A null or empty map gives "".
     */
    public static String createLinkString(Map<String, ?> params, boolean encode) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder query = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            String text = value == null ? "" : String.valueOf(value);
            if (encode) {
                try {
                    text = URLEncoder.encode(text, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(key).append('=').append(text);
        }
        return query.toString();
    }

    /**
     * The HTML markup of text as styled text; null counts as "".
     */
    public static Spanned formatHtml(String text) {
        String html = text == null ? "" : text;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
