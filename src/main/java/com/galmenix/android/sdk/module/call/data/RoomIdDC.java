/*
 * Requests the room id for an order. getRoomId reads the cached user token and hands a
 * GetRoomIdConfig to the inherited request call. That config POSTs its body to the order path,
 * requires login, and expects a response that wraps a plain string.
 */
package com.galmenix.android.sdk.module.call.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 业务请求, 获取roomId
 */
public final class RoomIdDC extends HHJwtDC<String> {
    public RoomIdDC(Context context) {
        super(context);
    }

    public void getRoomId(String orderId, String appoints, HHDataControllerListener listener) {
        // The token is read from the cache at call time, so a token saved after this object was
        // built is still used.
        String userToken = Caches.getUserToken(mContext);
        super.request(new GetRoomIdConfig(orderId, userToken), listener);
    }

    public static class GetRoomIdConfig extends HHJwtRequestConfig {
        private final HashMap<String, Object> mBody;

        GetRoomIdConfig(String orderId, String userToken) {
            // A null orderId is sent as an empty string, so the key is always present. userToken
            // is added only when it is non-empty, so with no cached token the body holds orderId
            // alone.
            mBody = Maps.of("orderId", orderId == null ? "" : orderId);
            if (!TextUtils.isEmpty(userToken)) {
                mBody.put("userToken", userToken);
            }
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<String>>() {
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
            return "/family-order/web/v1/order/getRoomId";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
