// Stand-in for the Android-PickerView time picker (not served): a small dialog of NumberPicker wheels.
package com.galmenix.sdk.uikit.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.galmenix.sdk.uikit.pickerview.configure.PickerOptions;
import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectListener;
import com.galmenix.sdk.uikit.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Sets up a TimePickerView: which columns show, their labels, the first date shown and the range
 * that can be picked.
 */
public class TimePickerBuilder {
    private final PickerOptions mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context, listener);
    }

    /**
     * Six flags: year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * true: each column's label is shown once, beside the column; false: after every value.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Colour of the lines around the selected row.
     */
    public TimePickerBuilder setDividerColor(int dividerColor) {
        mOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    /**
     * The picker always shows as a bottom dialog over the current window, so no parent view is
     * needed; the argument is accepted for callers that pass one.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}
