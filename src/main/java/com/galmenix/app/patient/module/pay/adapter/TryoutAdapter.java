/*
 * Shows the tryout purchase's name-and-value rows, one hp_tryout_item per TryoutInfo, with each
 * row's divider shown or hidden by its own hiddenLine flag.
 */
package com.galmenix.app.patient.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;

import java.util.List;

public class TryoutAdapter extends BaseQuickAdapter<TryoutInfo, BaseViewHolder> {

    public TryoutAdapter(List<TryoutInfo> list) {
        super(R.layout.hp_tryout_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TryoutInfo item) {
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.content, item.content);
        // When hiddenLine is true the divider is gone and takes no space.
        holder.setGone(R.id.line, item.hiddenLine);
    }
}
