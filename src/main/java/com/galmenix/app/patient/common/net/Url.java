package com.galmenix.app.patient.common.net;

import android.content.Context;
import android.net.Uri;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.module.medical.OrderUrls;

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

    /**
     * The membership's rights page; localWeb adds the user's query.
     */
    public static String getProductRightsUrl(Context context) {
        return OrderUrls.getVipPermissionUrl();
    }

    /**
     * The prescription page of a drug order.
     */
    public static String getPrescriptionUrl(Context context, String orderId) {
        return OrderUrls.baseUrl("/hhsdk/#/pages/order/prescription?orderId=" + (orderId == null ? "" : Uri.encode(orderId)));
    }
}
