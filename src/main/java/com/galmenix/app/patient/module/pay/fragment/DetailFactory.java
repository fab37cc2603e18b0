package com.galmenix.app.patient.module.pay.fragment;

import com.galmenix.android.uikit.HHFragment;

public final class DetailFactory {

    private DetailFactory() {
    }

    /**
     * The page of PayDetailAct's pager that lists the ledger of the type.
     */
    public static HHFragment create(DetailType type) {
        return DetailFragment.create(type == DetailType.DRUG);
    }
}
