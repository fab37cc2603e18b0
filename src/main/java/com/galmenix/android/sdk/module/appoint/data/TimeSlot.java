package com.galmenix.android.sdk.module.appoint.data;

/**
 * One row of the booking list.
 */
public class TimeSlot {
    private final AppointTime mAppointTime;

    public TimeSlot(AppointTime appointTime) {
        mAppointTime = appointTime;
    }

    public AppointTime getAppointTime() {
        return mAppointTime;
    }
}
