/*
 * Turns one account detail record into display strings and a colour. The comments become the
 * title, occurtime is formatted as the time, and the amount is formatted as money.
 */
package com.galmenix.app.patient.module.pay.viewModel;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.data.DetailDC;

public class DetailViewModel {
    private final String mTitle;
    private final String mTime;
    private final String mPrice;
    private final int mPriceColor;

    public DetailViewModel(Context context, DetailDC.Detail detail) {
        mTitle = detail.comments;
        mTime = HHDateUtils.formatTime(detail.occurtime);
        // A positive io marks income, which is prefixed with "+" and coloured hp_price_red. Zero
        // or a negative io keeps the plain amount in hp_user_home, so io=1 shows "+" before the
        // formatted amount.
        boolean plus = detail.io > 0;
        String price = context.getString(R.string.hp_drug_pay_money, detail.amount);
        mPrice = plus ? "+" + price : price;
        mPriceColor = ContextCompat.getColor(context, plus ? R.color.hp_price_red : R.color.hp_user_home);
    }

    public int getPriceColor() {
        return mPriceColor;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTime() {
        return mTime;
    }

    public String getPrice() {
        return mPrice;
    }
}
