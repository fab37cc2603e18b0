/*
 * Binds each entry's title and icon resource into a grid cell and, given a positive width, resizes
 * the icon to a square of that size; the hosting view calls addChildClick so icon taps reach its
 * listener.
 */
package com.galmenix.android.uikit.widget.funcView;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.uikit.R;

import java.util.List;

class HHFuncViewAdapter extends BaseQuickAdapter<HHFuncViewModel, BaseViewHolder> {

    private int mItemWidth;

    HHFuncViewAdapter(List<HHFuncViewModel> data, int itemWidth) {
        super(R.layout.hh_keyboard_funcview_item, data);
        mItemWidth = itemWidth;
    }

    public void addChildClick() {
        addChildClickViewIds(R.id.icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, HHFuncViewModel item) {
        holder.setText(R.id.title, item.mTitle);
        holder.setImageResource(R.id.icon, item.mIconRes);
        // Zero or less keeps the layout's own icon size; height and width share one value, so
        // icons stay square.
        if (mItemWidth > 0) {
            ImageView imageView = holder.getViewOrNull(R.id.icon);
            if (imageView != null) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                if (params != null) {
                    params.height = mItemWidth;
                    params.width = mItemWidth;
                    imageView.setLayoutParams(params);
                }
            }
        }
    }
}
