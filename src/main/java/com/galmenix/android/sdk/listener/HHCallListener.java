package com.galmenix.android.sdk.listener;

/**
 * The stages of one video call, as HHVideoNotification reports them.
 */
public interface HHCallListener {
    void onStart(String orderId);

    void onCalling();

    void onInTheCall();

    void onLineUp();

    void onLineUpTimeout();

    void onCallSuccess();

    void onFail(int code);

    void onCancel();

    void onFinish();
}
