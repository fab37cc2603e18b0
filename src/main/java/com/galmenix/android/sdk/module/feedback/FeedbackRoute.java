/*
 * Builds the evaluation page address on the test or production host, as chosen by HHConfig.isTest.
 * It then opens the page in the SDK browser with the order id appended as a query parameter.
 */
package com.galmenix.android.sdk.module.feedback;

import android.content.Context;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;

public class FeedbackRoute {
    private static String feedbackUrl() {
        String root = HHConfig.isTest() ? "https://mhealth-test.provider.example" : "https://mhealth.provider.example";
        return root + "/web_mobile/evaluation/home.html";
    }

    public static void feedback(Context context, String orderId) {
        SDKRoute.browser(context, feedbackUrl() + "?orderId=" + orderId);
    }
}
