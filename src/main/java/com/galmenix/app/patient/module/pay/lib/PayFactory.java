/*
 * Chooses the Pay implementation for a PayType and checks whether the app needed for a payment
 * type is installed.
 */
package com.galmenix.app.patient.module.pay.lib;

import android.app.Activity;
import android.content.Context;

import com.galmenix.app.patient.module.pay.helper.PayType;

public final class PayFactory {

    private PayFactory() {
    }

    public static Pay createPay(PayType type, Activity activity, Pay.Callback callback) {
        // Only WEIXIN and ALI have implementations; WALLET gets null, and a null type throws here.
        switch (type) {
            case WEIXIN:
                return new WeixinPay(activity).addCallback(callback);
            case ALI:
                return new AliPay(activity).addCallback(callback);
        }
        return null;
    }

    /**
     * Only Weixin is checked; any other type counts as available.
     */
    public static boolean isCheckPayApp(Context context, PayType type) {
        if (type == PayType.WEIXIN) {
            return WeixinPay.isInstall(context);
        }
        return true;
    }
}
