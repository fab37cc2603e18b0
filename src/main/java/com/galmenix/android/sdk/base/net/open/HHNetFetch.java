/*
 * Turns an SDKNetConfig into a Volley request on HHNetClient's queue. ModelRequest takes the
 * method, URL and JSON body from the config, then parses each reply on Volley's worker thread as
 * an HHModel of parserJsonType. On success it hands only the data to the listener. An HTTP 401 is
 * first broadcast to HHNetApplicationConfig's observers, and then the caller's error listener
 * hears it like any other failure.
 */
package com.galmenix.android.sdk.base.net.open;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHNetApplicationConfig;
import com.galmenix.android.sdk.net.HHNetClient;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;

/**
 * Sends an SDKNetConfig and hands the reply's data to the listener; a business error (status not
 * 200) reaches the error listener as a VolleyError carrying the server's message.
 */
public final class HHNetFetch {
    private static final Gson GSON = new Gson();

    private HHNetFetch() {
    }

    public static <T> void request(Context context, SDKNetConfig config, Response.Listener<T> listener,
                                  Response.ErrorListener errorListener) {
        // Calls init before queue() on every request, so sending does not depend on an earlier
        // init elsewhere.
        HHNetClient.init(context);
        HHNetClient.queue().add(new ModelRequest<>(context.getApplicationContext(), config, listener, errorListener));
    }

    private static class ModelRequest<T> extends Request<T> {
        private final Context mContext;
        private final SDKNetConfig mConfig;
        private final Response.Listener<T> mListener;

        ModelRequest(Context context, SDKNetConfig config, Response.Listener<T> listener,
                     Response.ErrorListener errorListener) {
            // The URL is built once, when the request is created, so its query and token are those
            // current at that moment.
            super(config.requestMethod(), config.url(context), errorListener);
            mContext = context;
            mConfig = config;
            mListener = listener;
            // Replies are never stored in Volley's cache, so each request goes to the network.
            setShouldCache(false);
        }

        @Override
        public byte[] getBody() {
            // Null for GET or when the config has no body, in which case Volley sends none.
            return mConfig.body();
        }

        @Override
        public String getBodyContentType() {
            return "application/json; charset=utf-8";
        }

        @Override
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decoded as UTF-8 whatever charset the server declares.
                String json = new String(response.data, StandardCharsets.UTF_8);
                if (mConfig.print()) {
                    Logger.d(mConfig.serverApiPath() + " " + json);
                }
                // parserJsonType must be the type of the whole HHModel envelope, not of its data.
                // Any other type fails the cast and ends as a ParseError below.
                HHModel<T> model = GSON.fromJson(json, mConfig.parserJsonType());
                // Gson gives null for an empty body.
                if (model == null) {
                    return Response.error(new ParseError(response));
                }
                if (!model.isSuccess()) {
                    // A status other than 200, e.g. 500 with message "x", becomes a plain
                    // VolleyError. HHNetErrorHelper then shows "x" as it is.
                    return Response.error(new VolleyError(model.message));
                }
                // A success without a data field delivers null to the listener.
                return Response.success(model.data, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                // Malformed JSON or a mismatched type becomes a ParseError instead of an exception
                // on the worker thread.
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            mListener.onResponse(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            // Volley reports both 401 and 403 as AuthFailureError. Only a 401 that has a response
            // is broadcast.
            if (error instanceof AuthFailureError && error.networkResponse != null
                    && error.networkResponse.statusCode == 401) {
                HHNetApplicationConfig.notifyException(401, authMessage(error.networkResponse));
            }
            // The caller's error listener still hears the failure, after the observers.
            super.deliverError(error);
        }

        private String authMessage(NetworkResponse response) {
            try {
                // Parsed as a raw HHModel, since only its message is needed here.
                HHModel<?> model = GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), HHModel.class);
                if (model != null && model.message != null) {
                    return model.message;
                }
            } catch (RuntimeException ignored) {
                // not an HHModel: the generic text below
            }
            // A body that does not parse, or has no message, falls back to the generic
            // authorization text.
            return mContext.getString(R.string.hh_net_error_auth);
        }
    }
}
