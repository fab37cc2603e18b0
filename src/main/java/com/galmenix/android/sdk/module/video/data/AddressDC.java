/*
 * Fetches the logged-in user's delivery address for an order with a GET request.
 * UserDeliveryAddressConfig supplies the path, method, query and response type, and the inherited
 * request method sends it and reports to the listener.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.module.video.data.entity.UserDeliveryAddress;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户收货地址查询
 */
public class AddressDC extends HHJwtDC<UserDeliveryAddress> {

    public AddressDC(Context context) {
        super(context);
    }

    public void getUserDeliveryAddress(String orderId, HHDataControllerListener listener) {
        request(new UserDeliveryAddressConfig(orderId), listener);
    }

    private static class UserDeliveryAddressConfig extends HHJwtRequestConfig {
        private final String mOrderId;

        UserDeliveryAddressConfig(String orderId) {
            mOrderId = orderId;
        }

        @Override
        public Type parserType() {
            // The anonymous TypeToken subclass keeps the generic argument, so the response
            // envelope is parsed with UserDeliveryAddress as its payload type.
            return new TypeToken<HHNetResponse<UserDeliveryAddress>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.GET;
        }

        @Override
        public Map<String, String> getQuery() {
            Map<String, String> query = new LinkedHashMap<>();
            // A null or empty orderId sends no query parameter at all, not an empty one.
            if (!TextUtils.isEmpty(mOrderId)) {
                query.put("orderId", mOrderId);
            }
            return query;
        }

        @Override
        public String getPath() {
            return "/familyappdrug/web/v1/drug/api/getUserDeliveryAddress";
        }

        @Override
        public boolean requireLogin() {
            // The request is sent only as part of a logged-in session.
            return true;
        }
    }
}
