/*
 * Sends a POST that sets an order's appointment time and subscribe type; no data is expected back
 * beyond an empty model. appointTime reads the cached user token from the context and builds the
 * request config with the whole body fixed at construction. It then hands the config and the
 * listener to the inherited request call.
 */
package com.galmenix.android.sdk.module.appoint.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppointVideoDc extends HHJwtDC<HHEmptyModel> {

    public AppointVideoDc(Context context) {
        super(context);
    }

    /**
     * 设置订单的预约时间
     *
     * @param orderId       order ID
     * @param appointTime   用户选择的预约时间
     * @param subscribeType 预约类型（0-实时，1-预约）
     */
    public void appointTime(String orderId, String appointTime, int subscribeType, HHDataControllerListener dcListener) {

        // The token is read from the cache on each call, so a request carries whatever token is
        // cached at that moment; a null or empty token only drops the userToken key from the body.
        final String userToken = Caches.getUserToken(mContext);

        request(new AppointVideoConfig(orderId, appointTime, subscribeType, userToken), dcListener);

    }


    private static class AppointVideoConfig extends HHJwtRequestConfig {
        /**
         * Built once in the constructor and returned unchanged by getBody. The LinkedHashMap keeps
         * the key order orderId, appointTime, subscribeType and then the optional userToken.
         */
        final private Map<String, Object> mBody;

        AppointVideoConfig(String orderId, String appointTime, int subscribeType, String userToken) {
            mBody = new LinkedHashMap<>();
            // A null orderId or appointTime is sent as an empty string, so both keys are always
            // present; for example, orderId null gives "orderId": "". subscribeType is always
            // added as an integer, 0 or 1 according to the javadoc.
            mBody.put("orderId", (orderId == null) ? "" : orderId);
            mBody.put("appointTime", (appointTime == null) ? "" : appointTime);
            mBody.put("subscribeType", subscribeType);
            // userToken appears in the body only when the cached token is non-empty.
            if (!TextUtils.isEmpty(userToken)) mBody.put("userToken", userToken);

        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public Object getBody() {
            return mBody;
        }

        @Override
        public String getPath() {
            return "/family-order/web/v1/order/setSubscribeTypeByOrderId";
        }

        @Override
        public HHRequestMethod getMethod() {
            return HHRequestMethod.POST;
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
