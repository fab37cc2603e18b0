package com.galmenix.android.sdk.listener;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * Receives the messages of a video call that the call screen itself does not handle.
 */
public interface FilterMessageListener {
    void onMessage(Context context, String msg, HHDoctorInfo info);
}
