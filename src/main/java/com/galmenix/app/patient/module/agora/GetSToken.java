/*
 * Fetches a token for an order. requestToken puts the order id into the params, SGetTokenConfig
 * supplies the server path and the response type, and the inherited request sends the call and
 * reports the result to the listener.
 */
package com.galmenix.app.patient.module.agora;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;

import java.lang.reflect.Type;
import java.util.HashMap;

public class GetSToken extends HHDataController<STokenModel> {
    public GetSToken(Context context) {
        super(context);
    }

    public void requestToken(String order, HHDataControllerListener listener) {
        HashMap<String, Object> params = Maps.of("orderId", order);
        SGetTokenConfig config = new SGetTokenConfig(params);
        request(config, listener);
    }

    static class SGetTokenConfig extends SDKNetConfig {
        SGetTokenConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        /**
         * The anonymous TypeToken subclass keeps the generic HHModel<STokenModel> type at runtime,
         * so the response can be parsed into it.
         */
        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<STokenModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/getAgoraToken";
        }
    }
}
