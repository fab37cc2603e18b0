/*
 * Drives a payment from order request to confirmed outcome. Each buy or charge method records the
 * pay type, shows progress and asks PayData to create the order. On success, requestSuccess either
 * reports a wallet payment at once or launches the third-party Pay from PayFactory. Pay states and
 * timer results are turned into Handler messages, so OnPayResult and OnPayCancel run on the thread
 * that built the engine. A reported success is not trusted directly: loopCheckPaySuccess polls the
 * server with the order's transId until it is confirmed or the failure budget runs out.
 */
package com.galmenix.app.patient.module.pay.viewModel;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.AppUtils;
import com.galmenix.app.patient.module.pay.data.PayData;
import com.galmenix.app.patient.module.pay.data.PayParam;
import com.galmenix.app.patient.module.pay.helper.PayType;
import com.galmenix.app.patient.module.pay.lib.Pay;
import com.galmenix.app.patient.module.pay.lib.PayFactory;
import com.galmenix.app.patient.uikit.HPViewModel;
import com.galmenix.app.patient.wxapi.WXPayObserver;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class PayEngine extends HPViewModel {
    private static final int TIME = 5000;
    /**
     * 60000 / 5000 * 2 = 24. Polling gives up once more than 24 failed checks have been counted,
     * which is about two minutes at one check every five seconds.
     */
    private static final int MAX_FAIL = 60000 / TIME * 2;

    private PayData mDataController;
    private PayType mPayType;
    private final Activity mActivity;
    private final OnPayResult mResult;
    private Timer mLoopTimer;
    private int mCheckFailCount;
    private OnPayCancel mCancel;

    public void setCancel(OnPayCancel cancel) {
        mCancel = cancel;
    }

    public interface PayResult {
        int ORDER_FAIL = -1001;
    }

    public PayEngine(Activity activity, OnPayResult result) {
        super(activity);
        this.mActivity = activity;
        this.mResult = result;
        // A success reported through the observer also goes through server polling, not straight
        // to OnPayResult.
        WXPayObserver.getInstance().setPayResult(this::loopCheckPaySuccess);
    }

    public void release() {
        WXPayObserver.getInstance().release();
        releaseLoop();
        // Drops any queued RESULT or PAY_CHECK messages, so no callback arrives after release.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 充值
     */
    public void charge(String amount, PayType payType) {
        mPayType = payType;
        showProgress();
        getPayData().charge(amount, String.valueOf(payType.getId()), mCallback);
    }

    public void buyOrder(String orderId, PayType payType, String partnerId) {
        mPayType = payType;
        showProgress();
        getPayData().buyOrder(orderId, String.valueOf(payType.getId()), partnerId, mCallback);
    }

    public void buyDrugOrder(String orderId, PayType payType, String partnerId) {
        mPayType = payType;
        showProgress();
        getPayData().buyDrugOrder(orderId, String.valueOf(payType.getId()), partnerId, mCallback);
    }

    public void buyProduct(long id, PayType payType) {
        mPayType = payType;
        // Only the product purchase checks that the pay app is installed; without it an alert is
        // shown and no order is requested.
        if (!PayFactory.isCheckPayApp(mContext, payType)) {
            AppUtils.alertNotify(mContext, mContext.getString(R.string.hp_wexin_pay_tips_install));
            return;
        }
        showProgress();
        getPayData().buyProduct(id, String.valueOf(payType.getId()), mCallback);
    }

    /**
     * Skips the order request and goes straight to paying with whatever order data PayData already
     * holds.
     */
    public void doRealPay(PayType type) {
        mPayType = type;
        requestSuccess(type);
    }

    private final HHDataControllerListener mCallback = new HHDataControllerListener() {
        @Override
        public void onResult(boolean isSuccess, String message) {
            dismissProgrss();
            if (isSuccess) {
                requestSuccess(mPayType);
            } else {
                errorTips(message);
            }
        }
    };

    private void requestSuccess(PayType type) {
        // A wallet payment needs no external app, so success is reported immediately.
        if (type == PayType.WALLET) {
            mResult.onResult(true);
        } else {
            Pay pay = PayFactory.createPay(type, mActivity, state -> {
                Logger.e("pay result");
                notifyResult(state);
            });
            // The payment is launched only when the factory returns a Pay and the controller holds
            // data, whose result field is passed through.
            if (pay != null && getPayData().mData != null)
                pay.pay(((PayParam) getPayData().mData).result);
        }
    }

    public Activity getActivity() {
        return mActivity;
    }

    public interface OnPayResult {
        void onResult(boolean result);
    }

    public interface OnPayCancel {
        void onCancel();
    }

    private final int RESULT = 10000;
    private final int PAY_CHECK = 10001;
    /**
     * Built with no Looper, so it binds to the constructing thread. Timer callbacks on the
     * background thread reach the listeners only through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mResult == null) return;
            switch (msg.what) {
                case RESULT:
                    // arg1 1 starts server verification, 0 reports failure, and any other value is
                    // a cancel. A cancel falls back to failure when no cancel listener is set.
                    if (msg.arg1 == 1) { //微信支付成功也需要去验证
                        loopCheckPaySuccess();
                    } else if (msg.arg1 == 0) {
                        mResult.onResult(false);
                    } else {
                        if (mCancel != null) {
                            mCancel.onCancel();
                        } else {
                            mResult.onResult(false);
                        }
                    }
                    break;
                case PAY_CHECK:
                    releaseLoop();
                    // Stops the timer before reporting, so the loop ends along with its progress
                    // indicator.
                    mResult.onResult(msg.arg1 == 1);
                    break;
            }
        }
    };

    private void notifyResult(Pay.State state) {
        Message message = Message.obtain();
        message.what = RESULT;
        message.arg1 = state.getInt();
        mHandler.sendMessage(message);
    }

    private void paySuccess(boolean success) {
        Message message = Message.obtain();
        message.what = PAY_CHECK;
        message.arg1 = success ? 1 : 0;
        mHandler.sendMessage(message);
    }

    public PayData getPayData() {
        if (mDataController == null) {
            mDataController = new PayData(mContext);
        }
        return mDataController;
    }


    private void loopCheckPaySuccess() {
        // Without order data there is no transId to check, so no loop starts.
        if (mDataController != null && mDataController.mData != null) {
            // Cancels any running timer first, so only one polling loop is ever active.
            releaseLoop();
            showProgress();
            mLoopTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    checkPaySuccess();
                }
            };
            // The first check runs at once, then every TIME milliseconds on a daemon thread.
            mLoopTimer.schedule(task, 0, TIME);
        }
    }

    private void releaseLoop() {
        dismissProgrss();
        if (mLoopTimer != null) {
            mLoopTimer.cancel();
            mLoopTimer = null;
        }
        // Resetting here gives each new loop a full failure budget.
        mCheckFailCount = 0;
    }

    private final PayData.ConfirmListener mLoopListener = result -> {
        if (result != null) {
            paySuccess(true);
        } else {
            // Only a null confirmation counts as a failure, and a non-null one posts success.
            mCheckFailCount++;
        }
    };

    private void checkPaySuccess() {
        if (mCheckFailCount > MAX_FAIL) {
            paySuccess(false);
        } else {
            getPayData().checkPaySuccess(((PayParam) getPayData().mData).transId, mLoopListener);
        }
    }

    @Override
    public void addEvent() {

    }
}
