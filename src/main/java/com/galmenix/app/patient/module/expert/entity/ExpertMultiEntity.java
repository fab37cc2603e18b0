/*
 * Adapts an ExpertInfo into a list item for the multi-type adapter library. Every item reports
 * type 0, and a missing ExpertInfo is replaced lazily.
 */
package com.galmenix.app.patient.module.expert.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galmenix.app.patient.module.expert.viewModel.ExpertInfo;

public class ExpertMultiEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }

    private ExpertInfo expertInfo;

    public ExpertMultiEntity(ExpertInfo expert) {
        this.expertInfo = expert;
    }

    public ExpertInfo getExpertInfo() {
        // A null expert is replaced by an empty ExpertInfo and kept, so callers never receive
        // null.
        if (expertInfo == null) {
            expertInfo = new ExpertInfo();
        }
        return expertInfo;
    }
}
