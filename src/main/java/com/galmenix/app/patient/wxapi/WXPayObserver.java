/*
 * Process-wide holder for a single payment-success callback. A caller registers it with
 * setPayResult, paySuccess invokes it if one is set, and release clears it. Only the most recently
 * registered callback is kept.
 */
package com.galmenix.app.patient.wxapi;

public class WXPayObserver {

    private static WXPayObserver instance;

    private WXPayObserver() {
    }

    public static WXPayObserver getInstance() {
        synchronized (WXPayObserver.class) {
            if (instance == null) instance = new WXPayObserver();
        }
        return instance;
    }

    private onResult mResult;
    public void paySuccess() {
        if (mResult != null) mResult.onSuccess();
    }

    public void release() {
        mResult = null;
    }

    public void setPayResult(onResult result) {
        this.mResult = result;
    }

    public interface onResult {
        void onSuccess();
    }
}
