package com.galmenix.app.patient.module.vip.widget;

import com.galmenix.app.patient.module.pay.helper.PayType;

/**
 * Told which payment way the user picked on the VIP pay view.
 */
public interface OnPayType {
    void onType(PayType type);
}
