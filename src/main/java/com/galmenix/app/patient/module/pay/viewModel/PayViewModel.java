/*
 * Backs the order payment screen. It reads the price, wallet balance and order id from the
 * "pay_model" bundle and pays the order through a PayEngine when a pay button is chosen. On a
 * successful payment the engine is released and the activity finishes with RESULT_OK. A failure
 * shows an error tip and a cancel shows a cancel tip.
 */
package com.galmenix.app.patient.module.pay.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.helper.PayType;
import com.galmenix.app.patient.module.pay.widget.PayButtonsView;
import com.galmenix.app.patient.uikit.HPViewModel;

public class PayViewModel extends HPViewModel {
    private final Activity mActivity;
    public String mPrice;
    public String mWalletLast;
    private String mOrderId;
    private final PayEngine mPayEngine;
    private float mFPrice;
    private float mLast;

    public PayViewModel(Activity activity, Intent intent) {
        super(activity);
        mActivity = activity;
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra("pay_model");
            if (bundle != null) {
                mFPrice = bundle.getFloat("price");
                mPrice = "￥" + mFPrice;
                mLast = bundle.getFloat("account_money");
                // The float/int ternary promotes 0 to 0.0f, so a balance of -5 is shown as "￥0.0".
                // mLast itself keeps the raw value.
                mWalletLast = "￥" + (mLast < 0 ? 0 : mLast);
                mOrderId = bundle.getString("order_id");
            }
        }
        mPayEngine = new PayEngine(activity, result -> {
            if (result) {
                close();
            } else {
                errorTips(R.string.hp_pay_exception);
            }
        });
        mPayEngine.setCancel(() -> errorTips(R.string.hp_pay_cancel));
    }


    private void close() {
        // Releases the engine before finishing, so no polling or message outlives the screen.
        mPayEngine.release();
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    public PayButtonsView.PayButtonsViewListener getPayListener(){
        PayButtonsView.PayButtonsViewListener listener = new PayButtonsView.PayButtonsViewListener() {
            @Override
            public void onPay(PayType payType) {
                // Without an order id, choosing a pay type does nothing.
                if (!TextUtils.isEmpty(mOrderId)){
                    mPayEngine.buyOrder(mOrderId, payType, "quanke");
                }
            }

            @Override
            public void onCharge() {

            }

        };
        return listener;
    }


    public void release() {
        mPayEngine.release();
    }

    @Override
    public void addEvent() {
        mPayEngine.addEvent();
    }
}
