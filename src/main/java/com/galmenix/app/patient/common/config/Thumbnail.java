package com.galmenix.app.patient.common.config;

/**
 * The small version of an uploaded picture. The file host behind this build serves each picture
 * at one size, so the thumbnail is the picture's own url.
 */
public final class Thumbnail {

    private Thumbnail() {
    }

    public static String getThumbUrl(String url) {
        return url;
    }
}
