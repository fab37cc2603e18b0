/*
 * Switches an order's type between video and voice by POSTing the order id, a type string and the
 * caller's token to the logged-in updateOrderType endpoint. setVideo and setAudio differ only in
 * the type string they put into the shared config. The reply is parsed as an empty model, so the
 * listener learns only whether the call succeeded.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * family-order/web/v1/order/updateOrderType.
 * Success is the only signal. Data is empty on success.
 */
public class OrderTypeChangeDC extends HHJwtDC<HHEmptyModel> {
    public OrderTypeChangeDC(Context context) {
        super(context);
    }

    /**
     * Unlike the other controllers here, this one takes the token from its caller rather than
     * reading it from the cache. An empty token is simply left out of the body.
     */
    public void setVideo(String userToken, String orderId, HHDataControllerListener listener) {
        request(new OrderTypeChangeConfig(orderId, userToken, "video"), listener);
    }

    public void setAudio(String userToken, String orderId, HHDataControllerListener listener) {
        // Audio maps to the server type "voice", not "audio".
        request(new OrderTypeChangeConfig(orderId, userToken, "voice"), listener);
    }

    private static class OrderTypeChangeConfig extends HHJwtRequestConfig {
        private final Map<String, Object> mBody = new LinkedHashMap<>();

        OrderTypeChangeConfig(String orderId, String userToken, String orderType) {
            // A null order id is sent as an empty string, so the key is always present. The
            // LinkedHashMap keeps insertion order, giving orderId, then orderType, then userToken
            // when one is present.
            mBody.put("orderId", orderId == null ? "" : orderId);
            mBody.put("orderType", orderType);
            if (!TextUtils.isEmpty(userToken)) {
                mBody.put("userToken", userToken);
            }
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/updateOrderType";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
