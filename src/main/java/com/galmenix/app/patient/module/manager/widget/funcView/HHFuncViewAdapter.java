/*
 * Binds each function-grid entry to the hh_keyboard_funcview_item layout. The title comes from a
 * local string resource when one is set, and from the server title otherwise. The icon comes from
 * a local drawable, or else from a URL loaded through HHImageLoader. When the adapter is given a
 * positive width, the icon view is forced to a square of that size.
 */
package com.galmenix.app.patient.module.manager.widget.funcView;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;

import java.util.List;

class HHFuncViewAdapter extends BaseQuickAdapter<HHFuncViewModel, BaseViewHolder> {
    private final int mItemWidth;

    HHFuncViewAdapter(List<HHFuncViewModel> data, int width) {
        super(R.layout.hh_keyboard_funcview_item, data);
        mItemWidth = width;
    }

    /**
     * The child-click listener fires only for registered view ids, so icon taps go unreported
     * until this is called.
     */
    public void addChildClick() {
        addChildClickViewIds(R.id.icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, HHFuncViewModel item) {
        // Resource ids are positive, so zero means the model was built from the URL constructor
        // and has no local title.
        if (item.mTitle > 0) {
            helper.setText(R.id.title, item.mTitle);
        } else {
            helper.setText(R.id.title, item.mServerTitle);
        }
        if (item.mIconRes > 0) {
            helper.setImageResource(R.id.icon, item.mIconRes);
        } else if (!TextUtils.isEmpty(item.mIconUrl)) {
            ImageView icon = helper.getViewOrNull(R.id.icon);
            HHImageLoader.INSTANCE.commonLoad(item.mIconUrl, icon);
        }
        // A width of zero or less keeps the icon size from the layout file.
        if (mItemWidth > 0) {
            ImageView icon = helper.getViewOrNull(R.id.icon);
            if (icon != null) {
                ViewGroup.LayoutParams lp = icon.getLayoutParams();
                if (lp != null) {
                    lp.height = mItemWidth;
                    lp.width = mItemWidth;
                    icon.setLayoutParams(lp);
                }
            }
        }
    }
}
