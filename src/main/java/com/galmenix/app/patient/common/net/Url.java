package com.galmenix.app.patient.common.net;

import com.galmenix.android.sdk.base.BaseConfig;

/**
 * The app's API hosts, test or production as BaseConfig says.
 */
public final class Url {

    private Url() {
    }

    public static String baseUrl() {
        return BaseConfig.isTest ? "https://test-api.galmenix.example" : "https://api.galmenix.example";
    }

    /**
     * The live-video service.
     */
    public static String athenaUrl() {
        return BaseConfig.isTest ? "https://test-athena.galmenix.example" : "https://athena.galmenix.example";
    }

    /**
     * The order service.
     */
    public static String orderUrl() {
        return BaseConfig.isTest ? "https://test-order.galmenix.example" : "https://order.galmenix.example";
    }
}
