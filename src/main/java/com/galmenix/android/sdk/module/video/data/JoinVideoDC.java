/*
 * Sends a logged-in POST that joins the caller to the video of an order, and parses the reply as
 * an empty model so that only success or failure reaches the listener. joinVideo reads the cached
 * user token and builds a config, and the inherited request call takes the body, path and method
 * from that config.
 */
package com.galmenix.android.sdk.module.video.data;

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

/**
 * Ask the server to join the video of an order.
 * Response data is empty, success is the only signal.
 */
public class JoinVideoDC extends HHJwtDC<HHEmptyModel> {
    public JoinVideoDC(Context context) {
        super(context);
    }

    public void joinVideo(String roomId, HHDataControllerListener listener) {
        // The room id is sent as the body's orderId field. The token is read from the cache on
        // every call rather than being kept in this controller.
        request(new JoinVideoConfig(roomId, Caches.getUserToken(mContext)), listener);
    }

    private static class JoinVideoConfig extends HHJwtRequestConfig {
        private final Map<String, Object> mBody = new LinkedHashMap<>();

        JoinVideoConfig(String roomId, String userToken) {
            // A null room id is sent as an empty string, so the orderId key is always present. A
            // null or empty token leaves the userToken key out of the body entirely.
            mBody.put("orderId", roomId == null ? "" : roomId);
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
            return "/family-order/web/v1/order/joinVideo";
        }

        @Override
        public boolean requireLogin() {
            return true;
        }
    }
}
