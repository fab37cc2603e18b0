package com.galmenix.app.patient.module.vip.widget;

/**
 * Told which price slot of the VIP pay view was tapped: 0 is the month slot, 1 the year slot.
 */
public interface OnSelectProduct {
    void onSelected(int index);
}
