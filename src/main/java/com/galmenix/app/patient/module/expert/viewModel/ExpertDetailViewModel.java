/*
 * Detail-page view model built on ExpertInfo from an ExpertDetailInfo. It keeps a context for
 * routing and prepares an ordered list of title/description rows. It also offers a hook that asks
 * bound views to refresh.
 */
package com.galmenix.app.patient.module.expert.viewModel;

import android.content.Context;

import com.google.common.collect.Lists;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.expert.entity.ExpertDetailInfo;

import java.util.List;

public class ExpertDetailViewModel extends ExpertInfo {

    private final List<ExpertDetailDes> mDes = Lists.newArrayList();

    public ExpertDetailViewModel(Context context, ExpertDetailInfo info) {
        super(info);
        // The ExpertInfo constructor passes null to HPViewModel, so the context is assigned here
        // after it returns.
        mContext = context;
        // Row order is fixed: specialty first, then introduction. A null field still produces a
        // row with a null description.
        mDes.add(new ExpertDetailDes("擅长", info.speciality));
        mDes.add(new ExpertDetailDes("履历", info.introduction));
    }

    public List<ExpertDetailDes> getDesList() {
        return mDes;
    }

    public void confirmVideo() {
    }

    /**
     * After a VIP purchase: the bound views read the model again.
     */
    public void updateVip() {
        notifyChange();
    }

    private void orderTips() {
        // Sends the user back to the main screen through HPRoute, using the stored context.
        HPRoute.backMain(mContext);
    }
}
