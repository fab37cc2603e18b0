package com.galmenix.app.patient.common.config;

import android.text.TextUtils;

/**
 * Image URLs of the image server resized for list cells.
 */
public final class Thumbnail {
    private static final String WIDTH = "w=300";

    private Thumbnail() {
    }

    /**
     * Adds the width parameter to http(s) URLs; anything else (empty, local paths) comes back as it
     * is.
     */
    public static String getThumbUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + WIDTH;
    }
}
