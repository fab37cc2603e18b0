/*
 * Serializable carrier for a video-call message about a doctor and an order. The two-argument
 * constructor sets only those two, and leaves command, popUp and uuid at their defaults.
 */
package com.galmenix.android.sdk.module.messageViewModule;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

public class VideoMessageData implements Serializable {
    public HHDoctorInfo doctorInfo;
    public String orderId;
    public String command;
    public boolean popUp;
    public long uuid;

    public VideoMessageData() {
    }

    public VideoMessageData(String orderId, HHDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        this.orderId = orderId;
    }
}
