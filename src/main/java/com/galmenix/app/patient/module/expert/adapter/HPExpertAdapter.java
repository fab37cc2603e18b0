/*
 * Multi-type list adapter for ExpertMultiEntity rows that registers a single item type, 0, mapped
 * to hp_expert_list_item_info, and hands each row's expert info to the ExpertView inside that
 * layout.
 */
package com.galmenix.app.patient.module.expert.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.entity.ExpertMultiEntity;
import com.galmenix.app.patient.module.expert.widget.ExpertView;

import java.util.List;

public class HPExpertAdapter extends BaseMultiItemQuickAdapter<ExpertMultiEntity, BaseViewHolder> {
    public HPExpertAdapter(List<ExpertMultiEntity> data) {
        super(data);
        // Entities whose item type is 0 use this layout, and no other type is registered here.
        addItemType(0, R.layout.hp_expert_list_item_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpertMultiEntity item) {
        ExpertView view = helper.getViewOrNull(R.id.expert_view);
        // Rendering is delegated to ExpertView.bindData, which receives the entity's expert info.
        view.bindData(item.getExpertInfo());
    }
}
