/*
 * Binds each DetailViewModel to a row inflated from hp_pay_detail_item, copying its title, price
 * and time into the row's text views and tinting the price with the colour the model supplies.
 */
package com.galmenix.app.patient.module.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.pay.viewModel.DetailViewModel;

import java.util.List;

public class DetailAdapter extends BaseQuickAdapter<DetailViewModel, BaseViewHolder> {

    public DetailAdapter(List<DetailViewModel> list) {
        super(R.layout.hp_pay_detail_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailViewModel detailViewModel) {
        baseViewHolder.setText(R.id.title, detailViewModel.getTitle());
        baseViewHolder.setText(R.id.price, detailViewModel.getPrice());
        baseViewHolder.setText(R.id.time, detailViewModel.getTime());

        // The price colour is set on every bind, because recycled rows would otherwise keep the
        // colour of the item they showed before.
        baseViewHolder.setTextColor(R.id.price, detailViewModel.getPriceColor());
    }
}
