package com.galmenix.app.patient.module.vip.widget;

/**
 * Told when the auto-renew choice of the VIP pay view changes.
 */
public interface OnAutoBuyChange {
    void onChange(boolean isAutoBuy);
}
