/*
 * Binds each HealthInfo to a health_item_layout row: a formatted day, a title, advice text that is
 * hidden when the item has none, and a ReportInfoView filled with the item's reports. A touch that
 * ends on the report view is also passed on as a click on the whole row.
 */
package com.galmenix.app.patient.module.health.adapter;

import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.R;
import com.galmenix.app.patient.module.health.viewModel.HealthInfo;
import com.galmenix.app.patient.module.health.widget.report.ReportInfoView;

import java.util.List;

public class HealthAdapter extends BaseQuickAdapter<HealthInfo, BaseViewHolder> {

    public HealthAdapter(List<HealthInfo> data) {
        super(R.layout.health_item_layout, data);
        // Registers the report view for the adapter's child-click callbacks, separate from clicks
        // on the row.
        addChildClickViewIds(R.id.report);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthInfo item) {
        helper.setText(R.id.date, HHDateUtils.formatDay(item.mTime));
        helper.setGone(R.id.advice, !item.haveAdvice());
        helper.setText(R.id.advice, item.getmAdvice());
        helper.setText(R.id.title, item.getTitle());
        ReportInfoView reportInfoView = helper.getViewOrNull(R.id.report);
        if (reportInfoView != null) {
            reportInfoView.bind(item.getReports());
            // Returning false leaves the touch to the report view itself. On ACTION_UP the row's
            // own click listener also fires, so tapping the reports acts like tapping the row.
            reportInfoView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    helper.itemView.performClick();
                }
                return false;
            });
        }
    }

    public interface OnPhotoClick {
        void onClick(HealthInfo healthInfo, int pos);
    }
}
