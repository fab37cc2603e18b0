/*
 * Binds ItemEntity rows into three layouts keyed by the row type. Section rows are left as bare
 * dividers, and other rows get their label, icon and subtitle filled in. Click handling is
 * attached by the owning activity.
 */
package com.galmenix.android.sdk.module.setting;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;

import java.util.List;

public final class SettingAdapter extends BaseAdapter<ItemEntity> {
    SettingAdapter(List<ItemEntity> items) {
        super(items);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {
        // Section layouts carry no name, icon or subtitle views, so binding stops here for them.
        if (item.getItemType() == ItemEntity.SECTION) return;
        helper.setText(R.id.item_name, item.getName(helper.itemView.getContext()));
        helper.setImageIcon(R.id.item_icon, item.getIconId());
        helper.setText(R.id.sub_title, item.getSubTitle());
    }

    @Override
    protected void initLayouts() {
        addItemType(ItemEntity.READ, R.layout.hh_setting_item_read_layout);
        addItemType(ItemEntity.ARROW, R.layout.hh_setting_item_arrow_view);
        addItemType(ItemEntity.SECTION, R.layout.hh_list_section_layout);
    }
}
