/*
 * Immutable title and description pair, shown as one row of the expert detail section.
 */
package com.galmenix.app.patient.module.expert.viewModel;

public class ExpertDetailDes {
    private final String mTitle;
    private final String mDes;

    public ExpertDetailDes(String title, String des) {
        mTitle = title;
        mDes = des;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmDes() {
        return mDes;
    }
}
