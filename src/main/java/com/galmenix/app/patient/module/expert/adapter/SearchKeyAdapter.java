/*
 * Shows saved search keywords, one string per row of hp_search_key_item_layout, with convert
 * writing each string unchanged into the key text view.
 */
package com.galmenix.app.patient.module.expert.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;

import java.util.List;

public class SearchKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchKeyAdapter(List<String> data) {
        super(R.layout.hp_search_key_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.key, item);
    }
}
