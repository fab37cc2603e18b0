/*
 * Turns a provide-type string into boolean flags for the views.
 */
package com.galmenix.app.patient.module.expert.viewModel;

import android.text.TextUtils;

public class ProvideTypeViewModel {
    public boolean mNormal;
    public boolean mFeidao;
    public boolean mVideo;

    public ProvideTypeViewModel(String provideType) {
        // A null or empty string leaves all three flags false.
        if (TextUtils.isEmpty(provideType)) {
            return;
        }
        // Uses substring matching, so "normal,feidao" sets both flags at once.
        mFeidao = provideType.contains(ProvideType.FEIDAO);
        mNormal = provideType.contains(ProvideType.NORMAL);
    }

    /**
     * Video takes the place of normal calling: the video flag is set and normal is cleared.
     */
    void supportVideo() {
        mVideo = true;
        mNormal = false;
    }
}
