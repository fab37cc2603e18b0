/*
 * Fetches the rights the user is entitled to with a GET and publishes the productRights list as
 * the result. Config parses the body as HHNetResponse<Page>, and the mapper in load unwraps
 * Page.productRights. MeHomeLoader reads mData after a successful load and searches the list for
 * the video-doctor right.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Rights entitled to the user: {@code GET /family-user/web/v1/user/getUserProductService}.
 * A {@code null} {@code data} yields {@code null}.
 */
public class MeProductServiceDC extends HHJwtDC<List<MeProductRight>> {

    public MeProductServiceDC(Context context) {
        super(context);
    }

    public void load(HHDataControllerListener listener) {
        // A null page yields null, and so does a page without a productRights field; neither
        // becomes an empty list.
        request(new Config(), listener, (Page page) -> page == null ? null : page.productRights);
    }

    private static class Config extends HHJwtRequestConfig {
        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Page>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/getUserProductService";
        }
    }

    /** {@code data} node of the product-service response. */
    private static class Page {
        /**
         * Entries are MeProductRight, the app's own model, unlike PlusProductServiceDC, which
         * reads the same path into the SDK's UserRights.
         */
        List<MeProductRight> productRights;
    }
}
