/*
 * Wraps one Volley request. It sends an already encoded JSON byte body and adds a bearer
 * Authorization header when there is an access token. It reads the UTF-8 reply into an
 * HHNetResponse with Gson, using the Type given to the constructor so the generic data field gets
 * its real class. Replies are never cached, and a reply that Gson can't read goes to the error
 * listener as a ParseError.
 */
package com.galmenix.android.sdk.net;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A request that carries the access token as a bearer token and reads an HHNetResponse.
 */
public class HHJwtRequest<T> extends Request<HHNetResponse<T>> {
    /**
     * One Gson is shared by all requests; Gson is thread-safe, and parsing runs on Volley's
     * network threads.
     */
    private static final Gson GSON = new Gson();

    private final String mAccessToken;
    private final Type mType;
    private final byte[] mBody;
    private final Response.Listener<HHNetResponse<T>> mListener;

    public HHJwtRequest(int method, String url, String accessToken, Type type, byte[] body,
                        Response.Listener<HHNetResponse<T>> listener,
                        Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mAccessToken = accessToken;
        mType = type;
        mBody = body;
        mListener = listener;
        // Caching is off, so every send goes to the network.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // With a null or empty token the request goes out with no headers at all.
        if (!TextUtils.isEmpty(mAccessToken)) {
            headers.put("Authorization", "Bearer " + mAccessToken);
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        return mBody;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<HHNetResponse<T>> parseNetworkResponse(NetworkResponse response) {
        try {
            // T is erased at runtime, so without mType Gson would fill data with generic maps
            // instead of the expected class.
            HHNetResponse<T> result = GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), mType);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(HHNetResponse<T> response) {
        // Volley calls this on its delivery thread, the main thread by default.
        mListener.onResponse(response);
    }
}
