package com.galmenix.app.patient.uikit;

import com.galmenix.sdk.uikit.pickerview.configure.PickerOptions;
import com.galmenix.sdk.uikit.pickerview.view.TimePickerView;

/**
 * The birthday picker AgePickerBuilder makes; its title is set by the caller (setTitleText).
 */
public class AgePickerView extends TimePickerView {

    public AgePickerView(PickerOptions options) {
        super(options);
    }
}
