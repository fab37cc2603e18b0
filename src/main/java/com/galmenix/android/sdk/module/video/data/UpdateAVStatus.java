/*
 * Tells the server that the user accepted a callback for a room by POSTing the room id as orderId,
 * together with the cached user token, to the logged-in acceptCallback endpoint. accept skips
 * empty room ids and passes no listener, so the caller learns nothing about the outcome.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.net.HHJwtDC;
import com.galmenix.android.sdk.net.HHJwtRequestConfig;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.galmenix.android.sdk.net.HHRequestMethod;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells the server that a callback was accepted.
 */
public class UpdateAVStatus extends HHJwtDC<HHEmptyModel> {
    public UpdateAVStatus(Context context) {
        super(context);
    }

    public static void accept(Context context, String roomId) {
        // An empty or null room id means no request is sent at all. Because there is no
        // empty-string fallback, orderId is always non-empty when a request goes out.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        // The token is read from the cache at call time. If it is empty, the body carries only
        // orderId.
        new UpdateAVStatus(context).request(new AcceptCallbackConfig(roomId, Caches.getUserToken(context)), null);
    }

    private static class AcceptCallbackConfig extends HHJwtRequestConfig {
        private final Map<String, Object> mBody = new LinkedHashMap<>();

        AcceptCallbackConfig(String roomId, String userToken) {
            mBody.put("orderId", roomId);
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
            return "/family-order/web/v1/orderByUser/acceptCallback";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
