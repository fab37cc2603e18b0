// Stand-in for the Android-PickerView time picker (not served): a small dialog of NumberPicker wheels.
package com.galmenix.sdk.uikit.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galmenix.sdk.uikit.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * A bottom dialog with one wheel per shown column and a 取消 / 确定 bar. The wheels never leave the
 * range: changing a year or month also narrows the days (and times) that can be picked. Columns
 * that are hidden keep the values of the first date shown.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions mOptions;
    private final Calendar mSelected = Calendar.getInstance();
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Dialog mDialog;
    private TextView mTitle;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        if (options.startDate != null && options.endDate != null) {
            mStart.setTimeInMillis(options.startDate.getTimeInMillis());
            mEnd.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            mStart.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (options.date != null) {
            mSelected.setTimeInMillis(options.date.getTimeInMillis());
        }
        mDialog = createDialog(options.context);
        refresh();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Text shown in the middle of the 取消 / 确定 bar.
     */
    public void setTitleText(String text) {
        mTitle.setText(text);
    }

    private Dialog createDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        TextView cancel = barButton(context, "取消", density);
        cancel.setTextColor(mOptions.cancelColor);
        TextView submit = barButton(context, "确定", density);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.titleSize);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(cancel);
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new DividerRow(context, mOptions.dividerColor);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mOptions.type == null || i >= mOptions.type.length || !mOptions.type[i]) {
                continue;
            }
            // A platform NumberPicker takes the place of Android-PickerView's own WheelView, so
            // the look and scrolling differ. The divider colour reaches the wheels only through
            // DividerRow.
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // DividerRow draws the lines, in the chosen colour.
                wheel.setSelectionDividerHeight(0);
            }
            String label = mOptions.labels != null && i < mOptions.labels.length && mOptions.labels[i] != null
                    ? mOptions.labels[i] : "";
            final int index = i;
            wheel.setFormatter(value -> {
                String text = index == 1 ? String.valueOf(value + 1) : value < 10 && index > 2 ? "0" + value : String.valueOf(value);
                return mOptions.isCenterLabel ? text : text + label;
            });
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> select(FIELDS[index], newVal));
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Android-PickerView draws a centre label inside the wheel, on the selected row only.
            // Here it is a separate text view to the right of the column.
            if (mOptions.isCenterLabel && !label.isEmpty()) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                wheels.addView(labelView);
            }
        }
        root.addView(wheels);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // The dialog is dismissed here before onTimeSelect runs. Android-PickerView's picker
            // reports the time first and dismisses afterwards.
            dialog.dismiss();
            if (mOptions.timeSelectListener != null) {
                mOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), v);
            }
        });
        return dialog;
    }

    /**
     * A new year or month keeps the day, cut to the month's last day (31 Jan to February gives
     * 28 or 29 Feb, not March).
     */
    private void select(int field, int value) {
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = mSelected.get(Calendar.DAY_OF_MONTH);
            mSelected.set(Calendar.DAY_OF_MONTH, 1);
            mSelected.set(field, value);
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            mSelected.set(field, value);
        }
        refresh();
        if (mOptions.timeSelectChangeListener != null) {
            mOptions.timeSelectChangeListener.onTimeSelectChanged(mSelected.getTime());
        }
    }

    /**
     * Brings the selection into the range, then gives each wheel the values the fields above it
     * allow: a field is bounded by the start (end) date only while all larger fields equal it.
     */
    private void refresh() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            NumberPicker wheel = mWheels[i];
            if (wheel != null) {
                // The range is set with the value inside both the old and the new bounds.
                wheel.setMinValue(Math.min(min, wheel.getMinValue()));
                wheel.setMaxValue(Math.max(max, wheel.getMaxValue()));
                wheel.setValue(mSelected.get(field));
                wheel.setMinValue(min);
                wheel.setMaxValue(max);
            }
            atStart = atStart && mSelected.get(field) == mStart.get(field);
            atEnd = atEnd && mSelected.get(field) == mEnd.get(field);
        }
    }

    private static TextView barButton(Context context, String text, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(0xff057dff);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        return button;
    }

    /**
     * The wheels' row, with two lines across it around the middle (selected) row of the wheels.
     */
    private static class DividerRow extends LinearLayout {
        private final Paint mPaint = new Paint();

        DividerRow(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            mPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float third = getHeight() / 3f;
            canvas.drawLine(0, third, getWidth(), third, mPaint);
            canvas.drawLine(0, third * 2, getWidth(), third * 2, mPaint);
        }
    }
}
