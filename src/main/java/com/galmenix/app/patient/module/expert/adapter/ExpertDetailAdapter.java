/*
 * Renders ExpertDetailDes items as rows of hp_expert_detail_item_layout, each showing a title and
 * a description text.
 */
package com.galmenix.app.patient.module.expert.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.viewModel.ExpertDetailDes;

import java.util.List;

public class ExpertDetailAdapter extends BaseQuickAdapter<ExpertDetailDes, BaseViewHolder> {
    public ExpertDetailAdapter(List<ExpertDetailDes> data) {
        super(R.layout.hp_expert_detail_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertDetailDes item) {
        // Each row shows two texts taken from the item: the title goes into the title view and the
        // description into the des view.
        helper.setText(R.id.title, item.getmTitle());
        helper.setText(R.id.des, item.getmDes());
    }
}
