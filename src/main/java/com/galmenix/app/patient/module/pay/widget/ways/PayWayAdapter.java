/*
 * Binds payment ways to rows showing a name, an icon and a checkbox image, and keeps one selected
 * id. Selecting redraws every row, so the checkbox image follows the new id.
 */
package com.galmenix.app.patient.module.pay.widget.ways;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;

import java.util.List;

class PayWayAdapter extends BaseQuickAdapter<PayWay, BaseViewHolder> {

    /**
     * Starts at 0, so a way whose id is 0 shows as checked before any selection is made.
     */
    private int mSelectedId;

    PayWayAdapter(List<PayWay> ways) {
        super(R.layout.hp_pay_way_item, ways);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayWay item) {
        helper.setText(R.id.name, item.getmTitle());
        helper.setImageResource(R.id.icon, item.getmIconRes());
        // Matching is by id, not by position, so several ways sharing the selected id would all
        // show as checked.
        boolean checked = item.getFlag() == mSelectedId;
        helper.setImageResource(R.id.checkbox, checked ? R.drawable.hp_checkbox_checked : R.drawable.hp_checkbox_normal);
    }

    void onSelected(int id) {
        mSelectedId = id;
        notifyDataSetChanged();
    }
}
