/*
 * RecyclerView adapter that shows each member entity's display text in a single row layout. Item
 * types 1000, 1001 and 1002 share that layout and text color.
 */
package com.galmenix.android.sdk.module.call.widget;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.call.data.entity.MemberAdapterEntity;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public class MemberAdapter extends BaseAdapter<MemberAdapterEntity> {
    public MemberAdapter(List<MemberAdapterEntity> datas) {
        super(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberAdapterEntity item) {
        helper.setText(R.id.name, item.getShowText());
        // All three known types set the same color. An entity with any other type keeps whatever
        // color the layout defines.
        if (item.getItemType() == 1001) {
            helper.setTextColor(R.id.name, R.color.hp_black_33);
        } else if (item.getItemType() == 1000) {
            helper.setTextColor(R.id.name, R.color.hp_black_33);
        } else if (item.getItemType() == 1002) {
            helper.setTextColor(R.id.name, R.color.hp_black_33);
        }
    }

    @Override
    protected void initLayouts() {
        // Each type is registered against the same row layout.
        addItemType(1000, R.layout.hh_call_member_item_layout);
        addItemType(1001, R.layout.hh_call_member_item_layout);
        addItemType(1002, R.layout.hh_call_member_item_layout);
    }
}
