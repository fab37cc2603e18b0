package com.galmenix.android.sdk.base.net.open;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.net.HHNetClient;
import com.galmenix.android.sdk.net.HHNetQuery;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request of the HHModel family: params travel in the query, the body as JSON. The reply is
 * parsed with parserJsonType, an HHModel of the data.
 */
public abstract class SDKNetConfig {
    private static final Gson GSON = new Gson();

    protected final Map<String, Object> mParams;
    protected final Map<String, Object> mBody;
    /**
     * A body of its own, sent as it is instead of mBody.
     */
    protected byte[] mBodyByte;

    public SDKNetConfig(Map<String, Object> params, Map<String, Object> body) {
        mParams = params;
        mBody = body;
    }

    public abstract String serverApiPath();

    public abstract Type parserJsonType();

    public int requestMethod() {
        return Request.Method.POST;
    }

    /**
     * An absolute base that replaces the default host.
     */
    public String extensionUrl() {
        return null;
    }

    /**
     * Whether the reply body comes encrypted.
     */
    public boolean decrypt() {
        return false;
    }

    protected boolean useHttpDNS() {
        return true;
    }

    /**
     * Whether the logged-in user's token goes with the request.
     */
    public boolean needUserInfo() {
        return true;
    }

    /**
     * Whether the reply is logged.
     */
    public boolean print() {
        return false;
    }

    protected HashMap<String, Object> addSign(HashMap<String, Object> params) {
        return params;
    }

    /**
     * The default host of these requests.
     */
    protected String host() {
        return BaseConfig.isTest ? "https://test.galmenix.example" : "https://sec.galmenix.example";
    }

    String url(Context context) {
        String base = TextUtils.isEmpty(extensionUrl()) ? host() : extensionUrl();
        Map<String, String> query = new LinkedHashMap<>(HHNetQuery.common(context));
        if (!needUserInfo()) {
            query.remove(HHNetQuery.USER_TOKEN);
        }
        if (mParams != null) {
            for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                query.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return HHNetClient.buildUrl(base + serverApiPath(), query);
    }

    byte[] body() {
        if (requestMethod() == Request.Method.GET) {
            return null;
        }
        if (mBodyByte != null) {
            return mBodyByte;
        }
        HashMap<String, Object> body = mBody == null ? null
                : mBody instanceof HashMap ? (HashMap<String, Object>) mBody : new HashMap<>(mBody);
        body = addSign(body);
        return body == null ? null : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
    }
}
