// Stand-in for the Android-PickerView time picker (not served): a small dialog of NumberPicker wheels.
package com.galmenix.sdk.uikit.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * date is the picked time; v is the confirm button that was tapped.
     */
    void onTimeSelect(Date date, View v);
}
