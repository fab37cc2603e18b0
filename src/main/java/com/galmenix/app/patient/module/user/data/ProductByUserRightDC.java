/*
 * Requests the product service tied to one user right id, using the JWT data controller base. load
 * wraps the id in a Config that sends it as the only query parameter of a POST to a fixed path.
 * The reply is parsed as HHNetResponse of Brief, so the controller holds a Brief.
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
import java.util.HashMap;
import java.util.Map;

public class ProductByUserRightDC extends HHJwtDC<ProductByUserRightDC.Brief> {

    public ProductByUserRightDC(Context context) {
        super(context);
    }

    public void load(long userRightId, HHDataControllerListener listener) {
        // The id goes out as its decimal string, so 42 is sent as userRightId=42. Sending the
        // request and parsing the reply are left to the base class's request.
        request(new Config(userRightId), listener);
    }

    private static class Config extends HHJwtRequestConfig {
        private final long mUserRightId;

        Config(long userRightId) {
            mUserRightId = userRightId;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Brief>>() {}.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Map<String, String> getQuery() {
            // The capacity of 1 matches the single entry put below.
            Map<String, String> map = new HashMap<>(1);
            map.put("userRightId", String.valueOf(mUserRightId));
            return map;
        }

        @Override
        public String getPath() {
            return "/family-user/web/v1/user/product/byUserRightId";
        }
    }

    /**
     * Both fields are reference types, so Gson leaves either one null when the reply lacks that
     * key.
     */
    public static class Brief {
        public Long productServiceId;
        public String productServiceName;
    }
}
