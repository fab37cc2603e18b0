package com.galmenix.android.sdk.listener;

import com.galmenix.android.sdk.model.HHCallInfo;

/**
 * A call listener that also hears about the doctor found and the doctor's answer.
 */
public interface HHCallExListener extends HHCallListener {
    void onLoadDoctor(HHCallInfo info);

    void onDoctorAgree();

    void onCallError(String error);
}
