/*
 * Shows a date as separate month and day text views, inflated from hp_date_view into this
 * FrameLayout. setDate formats the Date with HHDateUtils.formart and reads the "month" and "day"
 * entries of the map it returns.
 */
package com.galmenix.app.patient.module.health.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.app.patient.R;

import java.util.Date;
import java.util.Map;

public class DateView extends FrameLayout {
    TextView mMonth;
    TextView mDay;

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hp_date_view, this);
        mMonth = (TextView) findViewById(R.id.month);
        mDay = (TextView) findViewById(R.id.day);
    }

    public void setDate(Date value) {
        Map<String, String> dateStr = HHDateUtils.formart(value);
        String month = dateStr.get("month");
        // An empty or missing entry leaves the text from any earlier setDate in place instead of
        // clearing it.
        if (!TextUtils.isEmpty(month)) {
            mMonth.setText(month);
        }
        String day = dateStr.get("day");
        if (!TextUtils.isEmpty(day)) {
            mDay.setText(day);
        }
    }
}
