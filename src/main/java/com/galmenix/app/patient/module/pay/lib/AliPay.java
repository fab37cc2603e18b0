/*
 * Runs an Alipay payment for order info taken from LibsParam.tn and reports success, cancel or
 * fail to a Pay.Callback. addCallback must be called before pay, because the null-param path calls
 * the callback directly. pay stores the order string and starts a new thread whose run calls the
 * SDK's blocking payV2. PayResult then turns the returned map into a State.
 */
package com.galmenix.app.patient.module.pay.lib;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;

import java.util.Map;

class AliPay implements Pay, Runnable{
    private final Activity mActivity;
    private Callback mCallback;
    private String mOrderInfo;

    AliPay(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void pay(LibsParam param) {
        // Requires a callback already registered through addCallback; otherwise this line throws.
        if (param == null) {
            mCallback.onResult(State.fail);
            return;
        }

        mOrderInfo = param.tn;
        if (TextUtils.isEmpty(mOrderInfo)) {
            mOrderInfo = "";
        }
        // payV2 blocks, so it runs on its own thread. The callback therefore fires on that worker
        // thread, not the UI thread.
        new Thread(this).start();  // run
    }

    @Override
    public Pay addCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    @Override
    public void run() {
        PayTask aliPay = new PayTask(mActivity);
        Map<String, String> result = aliPay.payV2(mOrderInfo, true);
        PayResult p = new PayResult(result);
        if (mCallback != null) {
            mCallback.onResult(p.getState());
        }
    }

    class PayResult {
        private String resultStatus;// 返回码
        private String result;//返回的结果
        private String memo;//错误信息

        /**
         * Picks only resultStatus, result and memo out of the map; other keys are ignored, and any
         * missing key leaves its field null.
         */
        PayResult(Map<String, String> payResult) {
            if (payResult == null) return;
            Logger.e("ali_pay --->" + payResult);
            for (String key : payResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = payResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = payResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = payResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("resultStatus={").append(resultStatus).append("};");
            builder.append("memo={").append(memo).append("};");
            builder.append("result={").append(result).append("}");
            return builder.toString();
        }

        boolean success() {
            return TextUtils.equals("9000", resultStatus);
        }

        /**
         * resultStatus 9000 maps to success and 6001 to cancel; any other code, or a null status,
         * maps to fail.
         */
        State getState() {
            if (success()) {
                return State.success;
            } else {
                return TextUtils.equals("6001", resultStatus) ? State.cancel : State.fail;
            }
        }
    }
}
