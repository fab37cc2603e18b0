package com.galmenix.app.patient.common.config;

/**
 * The address a picture is shown from in full size. The file host behind this build serves each
 * picture at one size, so it is the picture's own url.
 */
public final class ImageConfig {

    private ImageConfig() {
    }

    public static String format(String url) {
        return url;
    }
}
