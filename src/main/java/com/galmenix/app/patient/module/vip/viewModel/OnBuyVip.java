package com.galmenix.app.patient.module.vip.viewModel;

/**
 * Told by VipObserver that the user bought or activated a membership.
 */
public interface OnBuyVip {
    void onBuy();
}
