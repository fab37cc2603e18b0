/*
 * Binds each Department in the given list to one row inflated from hp_depart_list_item_layout,
 * showing only its name; the base adapter calls convert once for each row it binds.
 */
package com.galmenix.app.patient.module.expert.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.expert.entity.Department;

import java.util.List;

public class DepartListAdapter extends BaseQuickAdapter<Department, BaseViewHolder> {
    public DepartListAdapter(List<Department> data) {
        super(R.layout.hp_depart_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Department item) {
        helper.setText(R.id.name, item.name);
    }
}
