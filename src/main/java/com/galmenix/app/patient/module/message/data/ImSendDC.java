/*
 * Sends an instant message by POSTing to the im/send path through the JWT data controller. The
 * reply is parsed into a Result carrying thirdMsgId. sendText and sendFile each build a small
 * content map, and send wraps it with the sender and receiver tokens and a content category before
 * issuing the request with the caller's listener.
 */
package com.galmenix.app.patient.module.message.data;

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

public class ImSendDC extends HHJwtDC<ImSendDC.Result> {
    public ImSendDC(Context context) {
        super(context);
    }

    public void sendText(String from, String to, String msg, HHDataControllerListener listener) {
        Map<String, Object> params = new HashMap<>(1);
        params.put("msg", msg);
        send(from, to, "text", params, listener);
    }

    /**
     * The category is passed through as given, while sendText fixes it to text. dur is added only
     * when it is non-null, so callers can pass null for files without a duration.
     */
    public void sendFile(String from, String to, String category, String fileUrl, Long dur, HHDataControllerListener listener) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("fileUrl", fileUrl);
        if (dur != null) {
            params.put("dur", dur);
        }
        send(from, to, category, params, listener);
    }

    /**
     * Nests the content map under body. For example, sendText gives {fromUserToken, toUserToken,
     * imContentCategory: text, body: {msg}}.
     */
    private void send(String from, String to, String category, Map<String, Object> params, HHDataControllerListener listener) {
        Map<String, Object> p = new HashMap<>(4);
        p.put("fromUserToken", from);
        p.put("toUserToken", to);
        p.put("imContentCategory", category);
        p.put("body", params);
        request(new Config(p), listener);
    }

    private static class Config extends HHJwtRequestConfig {
        private final Map<String, Object> mBody;

        Config(Map<String, Object> p) {
            this.mBody = p;
        }

        @Override
        public Type parserType() {
            return new TypeToken<HHNetResponse<Result>>() {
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
            return "/family-order/web/v1/im/send";
        }
    }

    public static class Result {
        public String thirdMsgId;
    }
}
