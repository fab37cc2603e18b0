package com.galmenix.android.sdk.base.controller;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;

/**
 * Runs one SDKNetConfig request at a time: the reply's data lands in mData before the listener
 * hears of it; a failure leaves mData as it was.
 */
public class HHDataController<T> {
    protected final Context mContext;
    public T mData;
    protected HHDataControllerListener mNetListener;

    public HHDataController(Context context) {
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    protected void request(SDKNetConfig config, HHDataControllerListener listener) {
        mNetListener = listener;
        HHNetFetch.request(mContext, config, data -> {
            mData = (T) data;
            notifyResult(listener, true, null);
        }, error -> notifyResult(listener, false, HHNetErrorHelper.getMessage(mContext, error)));
    }

    /**
     * For replies without data (HHModel&lt;HHEmptyModel&gt;): only success counts, mData is left alone.
     */
    protected void emptyModelRequest(SDKNetConfig config, HHDataControllerListener listener) {
        mNetListener = listener;
        HHNetFetch.request(mContext, config, data -> notifyResult(listener, true, null),
                error -> notifyResult(listener, false, HHNetErrorHelper.getMessage(mContext, error)));
    }

    private static void notifyResult(HHDataControllerListener listener, boolean success, String message) {
        if (listener != null) {
            listener.onResult(success, message);
        }
    }
}
