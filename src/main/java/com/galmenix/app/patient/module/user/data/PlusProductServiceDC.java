/*
 * Fetches the rights the user is entitled to from the same getUserProductService path as
 * MeProductServiceDC, but parses each entry into the SDK's UserRights type. Config sets a GET with
 * the body parsed as HHNetResponse<Page>, and getProductService unwraps Page.productRights through
 * an anonymous Mapper.
 */
package com.galmenix.app.patient.module.user.data;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.account.UserRights;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the product services the logged-in user is entitled to.
 */
public class PlusProductServiceDC extends HHJwtDC<List<UserRights>> {

    public PlusProductServiceDC(Context context) {
        super(context);
    }

    public void getProductService(HHDataControllerListener listener) {
        // The Mapper receives the parsed data node and returns a null list if that node is
        // missing.
        request(new Config(), listener, new Mapper<Page, List<UserRights>>() {
            @Override
            public List<UserRights> map(Page page) {
                return page == null ? null : page.productRights;
            }
        });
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
         * The field name must match the response key, because it is filled from the parsed JSON by
         * name.
         */
        List<UserRights> productRights;
    }
}
