// Stand-in for the Android-PickerView time picker (not served): a small dialog of NumberPicker wheels.
package com.galmenix.sdk.uikit.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /**
     * date is the time the wheels show after a move.
     */
    void onTimeSelectChanged(Date date);
}
