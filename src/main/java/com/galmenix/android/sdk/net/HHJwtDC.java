/*
 * Base for data controllers that run one HHJwtDataController request per call, store the payload
 * in mData, and report success or failure to a listener as a boolean plus message. On success the
 * raw payload of type R passes through an optional Mapper; without one it is cast straight to T.
 */
package com.galmenix.android.sdk.net;

import android.content.Context;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;

public abstract class HHJwtDC<T> {

    public interface Mapper<R, T> {
        T map(R raw);
    }

    public T mData;
    private int mNetCode;
    protected final Context mContext;

    public HHJwtDC(Context context) {
        this.mContext = context != null ? context.getApplicationContext() : null;
    }

    public int getNetCode() {
        return mNetCode;
    }

    protected void request(HHJwtRequestConfig config, HHDataControllerListener listener) {
        request(config, listener, null);
    }

    protected <R> void request(HHJwtRequestConfig config,
                                      HHDataControllerListener listener,
                                      Mapper<R, T> mapper) {
        new HHJwtDataController<R>(mContext).request(config, new HHNetCallback<R>() {
            @Override
            public void onResult(HHNetResult<R> result) {
                if (result == null || !result.success) {
                    // On failure the business code is kept when it is nonzero, otherwise the HTTP
                    // code, and 0 when there is no result. mData keeps its previous value.
                    mNetCode = result != null
                            ? (result.bizCode != 0 ? result.bizCode : result.httpCode)
                            : 0;
                    if (listener != null) {
                        listener.onResult(false, result != null ? result.message : null);
                    }
                    return;
                }
                mNetCode = result.bizCode;
                if (mapper != null) {
                    mData = mapper.map(result.data);
                } else {
                    // Unchecked cast: because of erasure, a mismatch between R and T surfaces only
                    // where mData is later used as T.
                    mData = (T) result.data;
                }
                if (listener != null) {
                    listener.onResult(true, null);
                }
            }
        });
    }
}
