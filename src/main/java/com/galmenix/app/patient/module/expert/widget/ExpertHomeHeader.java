/*
 * Builds the department shortcut grid for the expert home screen. departs reads cached
 * departments, keeps at most seven, and adds a trailing "more" entry. DepartAdapter renders each
 * entry, and itemClick routes a tapped entry either to the full department list or to the expert
 * list for that department.
 */
package com.galmenix.app.patient.module.expert.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.common.collect.Lists;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.application.HPRoute;
import com.galmenix.app.patient.module.expert.data.DepartmentDC;
import com.galmenix.app.patient.module.expert.entity.Department;

import java.util.List;

public class ExpertHomeHeader {

    private final Context mContext;

    public ExpertHomeHeader(Context context) {
        mContext = context;
    }

    private void itemClick(DepartViewModel departViewModel) {
        // The "more" entry has no real id, so it must be checked first; otherwise it would be
        // routed as department 0.
        if (departViewModel.isMore) {
            HPRoute.moreDepart(mContext);
        } else {
            // Passes the department id and name, which come from the cached Department.
            HPRoute.expertList(mContext, departViewModel.id, departViewModel.name);
        }

    }

    /**
     * Takes the first 7 cached departments, or all of them when there are fewer, and appends a
     * "more" entry.
     */
    private List<DepartViewModel> departs() {
        List<DepartViewModel> models = Lists.newArrayList();
        List<Department> depart = DepartmentDC.readFromCache(mContext);
        int max = 7;
        // Examples: 10 cached departments give 7 entries plus "more", so 8 items; 3 give 4 items;
        // none gives just the "more" entry.
        int count = Math.min(depart.size(), max);
        for (int i = 0; i < count; i ++) {
            models.add(new DepartViewModel(depart.get(i)));
        }
        // The "more" entry is always added last.
        models.add(new DepartViewModel());
        return models;
    }

    static class DepartViewModel {
        private final String name;
        int id;
        String icon;
        boolean isMore;

        /**
         * The "more" entry keeps id 0 and a null icon; isMore is what identifies it.
         */
        DepartViewModel() {
            name = "更多";
            isMore = true;
        }

        DepartViewModel(Department depart) {
            name = depart.name;
            id = depart.id;
            icon = depart.icon;
        }
    }

    private static class DepartAdapter extends BaseQuickAdapter<DepartViewModel, BaseViewHolder> {

        DepartAdapter(List<DepartViewModel> data) {
            super(R.layout.hp_expert_home_depart_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DepartViewModel item) {
            helper.setText(R.id.name, item.name);
            // The "more" entry uses a fixed local drawable, while departments load their icon URL
            // with that same drawable as the placeholder.
            if (item.isMore) {
                helper.setImageResource(R.id.icon, R.drawable.hp_depart_icon_more);
            } else {
                ImageView imageView = helper.getViewOrNull(R.id.icon);
                Glide.with(imageView.getContext()).load(item.icon).apply(new RequestOptions().placeholder(R.drawable.hp_depart_icon_more)).into(imageView);
            }
        }
    }
}
