/*
 * Recycler adapter that fills the hp_vip_info_item layout from each VipItemInfoVM: title,
 * subtitle, an optional description, a link label shown only when the item has a URL, and a logo
 * loaded with Glide.
 */
package com.galmenix.app.patient.module.vip.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.sdk.base.utils.HHStringUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.vip.viewModel.VipItemInfoVM;

import java.util.List;

/**
 * @desction : 会员卡信息和服务详情的适配器
 */

public class VipAdapter extends BaseQuickAdapter<VipItemInfoVM, BaseViewHolder> {

    public VipAdapter(List<VipItemInfoVM> list) {
        super(R.layout.hp_vip_info_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipItemInfoVM item) {
        helper.setText(R.id.title, item.mTitle);
        if (item.haveDetail()) {
            // The label is a string resource formatted with the link name and then rendered as
            // HTML.
            helper.setText(R.id.hp_link, HHStringUtils.formatHtml(
                    getContext().getString(R.string.hp_link_text, item.mLinkName)));
        } else {
            // Cleared explicitly because a recycled holder could otherwise keep the previous row's
            // link label.
            helper.setText(R.id.hp_link, "");
        }
        helper.setText(R.id.sub_title, item.mSubTitle);
        String des = item.mDes;
        helper.setText(R.id.des, des);
        // An empty or null description hides the row so it takes no space.
        helper.setGone(R.id.des, TextUtils.isEmpty(des));
        ImageView view = (ImageView) helper.getViewOrNull(R.id.hp_icon);
        // The logo is center-cropped, and the default vip icon shows while the image loads.
        Glide.with(view.getContext())
                .load(item.mLogo)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hp_vip_item_icon))
                .into(view);
    }
}
