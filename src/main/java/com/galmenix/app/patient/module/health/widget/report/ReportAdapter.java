package com.galmenix.app.patient.module.health.widget.report;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.common.image.HHImageLoader;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * Binds Report items to rows of health_report_item_layout, filling the name, count badge, icon and
 * video overlay.
 */
public class ReportAdapter extends BaseQuickAdapter<Report, BaseViewHolder> {
    ReportAdapter(List<Report> list) {
        super(R.layout.health_report_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Report item) {
        helper.setText(R.id.name, item.getName());
        QMUIRadiusImageView image = helper.getViewOrNull(R.id.image);
        //圆角
        QMUIRelativeLayout content = helper.getViewOrNull(R.id.content);
        // The rounded corners are set again on every bind, at 4 dp converted to pixels.
        content.setRadius(QMUIDisplayHelper.dpToPx(4));
        helper.setText(R.id.count, item.getCount());
        helper.setVisible(R.id.count, item.showCount());
        // isUrl is true when there is no icon URL, and then the local drawable id is shown.
        // Otherwise HHImageLoader loads the URL, with hp_loading_icon_small as the placeholder.
        boolean isUrl = TextUtils.isEmpty(item.getIconUrl());
        if(isUrl) {
            image.setImageResource(item.getLocalIcon());
        }else {
            HHImageLoader.INSTANCE.commonLoad(item.getIconUrl(),image,R.drawable.hp_loading_icon_small);
        }
        helper.setVisible(R.id.video, item.isVideo());
    }

    public void addChildClick(){
        // Registers the image view as a child click target; callers must call this before taps on
        // the image are reported.
        addChildClickViewIds(R.id.image);
    }

    public static ImageView getImage(RecyclerView.ViewHolder holder){
        ImageView imageView = null;
        // Returns null for holders that are not BaseViewHolder, or for rows without an image view.
        if(holder instanceof BaseViewHolder){
            imageView = ((BaseViewHolder)holder).getViewOrNull(R.id.image);
        }
        return imageView;
    }
}
