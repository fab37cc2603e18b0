/*
 * Immutable entry for one payment way: its title, an icon resource id and an integer id. The list
 * compares that id, read through getFlag, to decide which row shows as checked.
 */
package com.galmenix.app.patient.module.pay.widget.ways;

public class PayWay {
    private final int mIconRes;
    private final String mTitle;
    private final int mId;

    public PayWay(String title, int mIconRes, int id) {
        this.mIconRes = mIconRes;
        this.mTitle = title;
        mId = id;
    }

    public int getFlag() {
        return mId;
    }

    String getmTitle() {
        return mTitle;
    }

    int getmIconRes() {
        return mIconRes;
    }
}
