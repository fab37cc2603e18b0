/*
 * Sends a request that ends an order from the user's side. HangUpBuilder gathers orderId and
 * reason into a map, and builder freezes a copy of it into a HangUpNet. interrupt then sends that
 * map through HHNetFetch, using InterruptConfig's path and parse type. Calling interrupt is what
 * sends the request; building alone sends nothing.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;

import com.android.volley.Response;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Ends an order from the user's side. Build the request with HangUpBuilder, then send it with
 * interrupt; either listener may be null.
 */
public final class HangUpNet {
    private final Context mContext;
    private final HashMap<String, Object> mParams;

    private HangUpNet(Context context, HashMap<String, Object> params) {
        mContext = context;
        mParams = params;
    }

    public static void interrupt(HangUpNet hangUp, Response.Listener<HHEmptyModel> listener,
                                 Response.ErrorListener errorListener) {
        // A null success listener is skipped, so callers can fire and forget; the error listener
        // is passed on as given.
        HHNetFetch.request(hangUp.mContext, new InterruptConfig(hangUp.mParams), (HHEmptyModel response) -> {
            if (listener != null) listener.onResponse(response);
        }, errorListener);
    }

    public static class HangUpBuilder {
        private final Context mContext;
        private final HashMap<String, Object> mParams = new HashMap<>();

        public HangUpBuilder(Context context) {
            mContext = context;
        }

        public HangUpBuilder setOrderId(String orderId) {
            // Calling this again replaces the value; a key never set is left out of the request.
            mParams.put("orderId", orderId);
            return this;
        }

        public HangUpBuilder setReason(String reason) {
            mParams.put("reason", reason);
            return this;
        }

        public HangUpNet builder() {
            // The map is copied, so changing the builder afterwards does not affect a HangUpNet
            // already built.
            return new HangUpNet(mContext, new HashMap<>(mParams));
        }
    }

    private static class InterruptConfig extends SDKNetConfig {
        InterruptConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            // TypeToken keeps the generic type HHModel<HHEmptyModel> at run time for the reply
            // parser.
            return new TypeToken<HHModel<HHEmptyModel>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/miniprogram/interrupt";
        }
    }
}
