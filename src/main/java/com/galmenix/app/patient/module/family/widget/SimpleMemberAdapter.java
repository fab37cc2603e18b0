package com.galmenix.app.patient.module.family.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;

import java.util.List;

/**
 * One row per member name, for choosing whom to call.
 */
public class SimpleMemberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SimpleMemberAdapter(List<String> data) {
        super(R.layout.hp_select_from_bottom_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.name, item);
        holder.setGone(R.id.sub_title, true);
    }
}
