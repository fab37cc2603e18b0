package com.galmenix.android.sdk.tim;

import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Call commands sent through the server, which passes them on to the receiver as messages.
 */
public final class Signalling {
    private Signalling() {
    }

    /**
     * Sends one command: sender, receiver and product in the query, the command as the body.
     */
    public static class SendMessageHttp extends SDKNetConfig {
        public SendMessageHttp(HashMap<String, Object> params, Body body) {
            super(params, null);
            mBodyByte = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/sendMessage";
        }
    }
}
