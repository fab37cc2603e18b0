// Stand-in for the Android-PickerView time picker (not served): a small dialog of NumberPicker wheels.
package com.galmenix.sdk.uikit.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectChangeListener;
import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What TimePickerBuilder collects for TimePickerView. Columns are year, month, day, hour,
 * minute, second.
 */
public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean isCenterLabel = true;
    public int dividerColor = Color.LTGRAY;
    public int cancelColor = 0xff057dff;
    /**
     * Title text size in sp.
     */
    public int titleSize = 18;
    /**
     * Told of each wheel move, before confirming.
     */
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /**
     * Null: now. startDate and endDate null: years 1900 to 2100.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }
}
