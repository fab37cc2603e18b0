package com.galmenix.app.patient.uikit;

import android.content.Context;
import android.view.ViewGroup;

import com.galmenix.sdk.uikit.pickerview.configure.PickerOptions;
import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectChangeListener;
import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Sets up an AgePickerView: a birthday picker whose title the caller keeps in step with the wheels
 * (through the change listener), e.g. to show the age of the date shown.
 */
public class AgePickerBuilder {
    private final PickerOptions mOptions;

    public AgePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context, listener);
    }

    /**
     * Six flags: year, month, day, hour, minute, second.
     */
    public AgePickerBuilder setType(boolean[] type) {
        mOptions.type = type;
        return this;
    }

    public AgePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        mOptions.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public AgePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public AgePickerBuilder setDividerColor(int dividerColor) {
        mOptions.dividerColor = dividerColor;
        return this;
    }

    public AgePickerBuilder setDate(Calendar date) {
        mOptions.date = date;
        return this;
    }

    public AgePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate;
        mOptions.endDate = endDate;
        return this;
    }

    public AgePickerBuilder setCancelColor(int cancelColor) {
        mOptions.cancelColor = cancelColor;
        return this;
    }

    /**
     * In sp.
     */
    public AgePickerBuilder setTitleSize(int titleSize) {
        mOptions.titleSize = titleSize;
        return this;
    }

    public AgePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        mOptions.timeSelectChangeListener = listener;
        return this;
    }

    /**
     * The picker shows as a bottom dialog over the current window, so no parent view is needed.
     */
    public AgePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public AgePickerView build() {
        return new AgePickerView(mOptions);
    }
}
