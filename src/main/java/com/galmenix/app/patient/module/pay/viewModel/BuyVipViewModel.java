/*
 * Backs a single-product purchase screen. The constructor reads the product id, name and price
 * from the launching Intent and formats them for binding. A pay click hands the id, with the type
 * last stored by setPayType, to a PayEngine. A successful result advances through mNext, and a
 * failure or a missing mNext shows an error tip.
 */
package com.galmenix.app.patient.module.pay.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.helper.PayType;
import com.galmenix.app.patient.uikit.HPViewModel;

public class BuyVipViewModel extends HPViewModel {
    private PayType mPayType;
    private final long mProductId;
    private final PayEngine mPay;
    public final ObservableField<String> mMoneyInfo = new ObservableField<>();
    public final ObservableField<String> mProductName = new ObservableField<>();

    public BuyVipViewModel(Activity activity, Intent intent) {
        super(activity);
        float price = intent.getFloatExtra("price", 0);
        // The int extra is widened to long, and a missing id or price extra falls back to 0.
        mProductId = intent.getIntExtra("id", 0);
        mProductName.set(intent.getStringExtra("NAME"));
        mMoneyInfo.set(activity.getString(R.string.hp_price_float_format_china, price));
        mPay = new PayEngine(activity, this::payResult);
        // A cancel shows its own tip instead of the generic payment-exception tip.
        mPay.setCancel(() -> errorTips(R.string.hp_pay_cancel));
    }

    public void setPayType(int id) {
        mPayType = PayType.Ids.getTypeById(id);
    }

    public final View.OnClickListener mPayClick = v -> doBuy();

    public void doBuy() {
        mPay.buyProduct(mProductId, mPayType);
    }


    private void payResult(boolean result) {
        if (!result || mNext == null) {
            errorTips(R.string.hp_pay_exception);
        } else {
            mNext.next();
        }
    }

    public void release() {
        mPay.release();
    }
}
