/*
 * Callback through which the payment-way list reports the way just picked.
 */
package com.galmenix.app.patient.module.pay.widget.ways;

public interface OnSelectWay {
    void onSelect(PayWay way);
}
